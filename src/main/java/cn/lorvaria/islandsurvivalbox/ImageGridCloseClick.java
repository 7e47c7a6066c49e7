/*
 * Calls finish on the captured ImageGridPage, so the grid adapter's selections are not copied
 * anywhere.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

/**
 * Closes the grid without touching PickedImages.paths.
 */
final class ImageGridCloseClick implements View.OnClickListener {

	ImageGridCloseClick(ImageGridPage page) {
		activity = page;
	}

	final ImageGridPage activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
