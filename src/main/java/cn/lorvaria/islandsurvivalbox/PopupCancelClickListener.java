/*
 * Closes the photo source popup without picking a source when cancel is tapped.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

// 取消
final class PopupCancelClickListener implements View.OnClickListener {

	final PhotoSourcePopup popup;

	PopupCancelClickListener(PhotoSourcePopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		this.popup.dismiss();
	}
}
