/*
 * Confirm handler for the image grid that moves the adapter's selected paths into the shared
 * PickedImages.paths list and then closes the page.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.PickedImages;

import java.util.ArrayList;
import java.util.Iterator;

final class ImageGridConfirmClick implements View.OnClickListener {

	ImageGridConfirmClick(ImageGridPage page) {
		activity = page;
	}

	final ImageGridPage activity;

	@Override
	public void onClick(View v) {
		// Copies the selected paths from the adapter map, then clears PickedImages.firstConfirm and appends to
		// PickedImages.paths until it holds 9.
		ArrayList<String> paths = new ArrayList<String>();
		Iterator<String> iterator = activity.gridAdapter.selectedPaths.values().iterator();
		do {
			if (!iterator.hasNext())
				break;
			paths.add(iterator.next());
		} while (true);
		if (PickedImages.firstConfirm)
			PickedImages.firstConfirm = false;
		// The loop runs over every selected path but appends only while the list holds fewer than
		// 9; for example, 7 stored and 4 selected adds the first 2 and skips the rest.
		int i = 0;
		do {
			if (i >= paths.size())
				break;
			if (PickedImages.paths.size() < 9)
				PickedImages.paths.add(paths.get(i));
			i++;
		} while (true);
		activity.finish();
	}

}
