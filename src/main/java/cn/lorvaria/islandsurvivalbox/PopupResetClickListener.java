package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class PopupResetClickListener implements View.OnClickListener {
	final PhotoSourcePopup popup;

	PopupResetClickListener(PhotoSourcePopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {

		// Opens the camera, then closes the popup.
		BbsFatiePage.openCamera(this.popup.page);
		this.popup.dismiss();
	}
}
