package cn.lorvaria.islandsurvivalbox.adapter;

import android.graphics.Color;
import android.os.Message;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.R;
import cn.lorvaria.islandsurvivalbox.data.ImageItem;
import cn.lorvaria.islandsurvivalbox.util.PickedImages;

/**
 * Toggles one grid image. Entries in PickedImages.paths plus the adapter's selectedCount are held to at most 9.
 */
final class ImageSelectClickListener implements View.OnClickListener {
	final ImageGridAdapter adapter;
	private final int position;
	private final ImageItem item;
	private final ImageGridHolder holder;

	ImageSelectClickListener(ImageGridAdapter adapter, int position,
			ImageItem item, ImageGridHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
		this.holder = holder;
	}

	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// The key is the image path at this position. It is used both as key and as value in
		// adapter.selectedPaths.
		String imagePath = adapter.imageItems.get(position).imagePath;

		// Below 9, a click toggles either way. For example, 5 in paths and 3 selected gives 8, so
		// one more may be added.
		if (PickedImages.paths.size() + adapter.selectedCount < 9) {
			item.isSelected = !item.isSelected;
			if (item.isSelected) {
				holder.checkMark.setImageResource(R.drawable.check_on);
				holder.overlay.setBackgroundResource(R.drawable.photo_overlay);
				adapter.selectedCount++;
				if (adapter.textCallback != null) {
					adapter.textCallback.onCountChanged(adapter.selectedCount);
				}
				adapter.selectedPaths.put(imagePath, imagePath);
			} else if (!item.isSelected) {
				holder.checkMark.setImageResource(-1);
				holder.overlay.setBackgroundColor(Color.TRANSPARENT);
				adapter.selectedCount--;
				if (adapter.textCallback != null) {
					adapter.textCallback.onCountChanged(adapter.selectedCount);
				}
				adapter.selectedPaths.remove(imagePath);
			}
		} else if (PickedImages.paths.size() + adapter.selectedCount >= 9) {
			if (item.isSelected) {
				item.isSelected = !item.isSelected;
				holder.checkMark.setImageResource(-1);
				holder.overlay.setBackgroundColor(Color.TRANSPARENT);
				adapter.selectedCount--;
				if (adapter.textCallback != null) {
					adapter.textCallback.onCountChanged(adapter.selectedCount);
				}
				adapter.selectedPaths.remove(imagePath);
			} else {
				Message.obtain(adapter.handler, 0).sendToTarget();
			}
		}
	}
}
