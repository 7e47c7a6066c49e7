/*
 * Click handler for one delete button in the picked-image grid; it edits the shared PickedImages
 * state, then asks the adapter to redraw.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.PickedImages;

/**
 * Removes one picked picture from the post's grid.
 */
final class ImageDeleteListener implements View.OnClickListener {
	final BbsFatiePage.GridAdapter adapter;
	/**
	 * Fixed when the listener is made; a removal shifts every later picture down one index.
	 */
	private final int position;

	ImageDeleteListener(BbsFatiePage.GridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// bitmaps and paths are parallel lists, so the same index leaves both, and decodedCount
		// drops by one with them.
		PickedImages.bitmaps.remove(position);
		PickedImages.paths.remove(position);
		PickedImages.decodedCount--;
		adapter.notifyDataSetChanged();
	}
}
