package cn.lorvaria.islandsurvivalbox;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.lorvaria.islandsurvivalbox.util.PickedImages;
import cn.lorvaria.islandsurvivalbox.util.TDevice;

final class FatieImageClickListener implements AdapterView.OnItemClickListener {
	final BbsFatiePage page;

	FatieImageClickListener(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v,
			int position, long id) {

		// The cell at index bitmaps.size() sits after the last picked bitmap, so it opens the source
		// popup instead of the viewer.
		if (position == PickedImages.bitmaps.size()) {
			new PhotoSourcePopup(page, page, page.imageGrid);
		} else {
			Intent intent = new Intent(page, PhotoPage.class);
			intent.putExtra("ID", position);
			page.startActivity(intent);
		}

		TDevice.hideSoftKeyboard(page.getCurrentFocus());

	}
}
