/*
 * Camera entry of the photo-source popup: it starts the camera through the post page the popup
 * belongs to.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class PopupCameraClickListener implements View.OnClickListener {
	final PhotoSourcePopup popup;

	PopupCameraClickListener(PhotoSourcePopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {

		// Opens the camera, then closes the popup.
		BbsFatiePage.openCamera(this.popup.page);
		this.popup.dismiss();
	}
}
