/*
 * Any grid item click only asks gridAdapter to redraw through notifyDataSetChanged; the position,
 * view and id arguments are ignored.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.widget.AdapterView;

final class ImageGridItemClickListener implements AdapterView.OnItemClickListener{

	ImageGridItemClickListener(ImageGridPage page) {
		activity = page;
	}

	final ImageGridPage activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.gridAdapter.notifyDataSetChanged();
	}

}
