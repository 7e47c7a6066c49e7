/*
 * Opens the gallery picker from the post page, then dismisses the popup; the popup's page serves
 * as the context for the intent.
 */
package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;

// 打开相册
final class PopupGalleryClickListener implements View.OnClickListener {

	final PhotoSourcePopup popup;

	PopupGalleryClickListener(PhotoSourcePopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.popup.page, GalleryPicPage.class);
		popup.page.startActivity(intent);
		popup.dismiss();
	}
}
