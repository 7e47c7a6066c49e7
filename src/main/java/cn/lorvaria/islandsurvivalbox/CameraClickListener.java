/*
 * Keeps the page given at construction and passes it to the static openCamera on every click, with
 * no checks of its own.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

/**
 * Opens the camera through BbsFatiePage.openCamera.
 */
final class CameraClickListener implements View.OnClickListener {
	final BbsFatiePage page;

	CameraClickListener(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {

		BbsFatiePage.openCamera(this.page);

	}
}
