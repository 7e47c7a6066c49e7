package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.Bimp;

/**
 * Removes one picked picture from the post's grid.
 */
final class ImageDeleteListener implements View.OnClickListener {
	final BbsFatiePage.GridAdapter adapter;
	private final int position;

	ImageDeleteListener(BbsFatiePage.GridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Bimp.bitmaps.remove(position);
		Bimp.paths.remove(position);
		Bimp.decodedCount--;
		adapter.notifyDataSetChanged();
	}
}
