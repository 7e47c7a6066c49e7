/*
 * Per-cell view holder for ImageGridAdapter, holding the overlay, check mark and thumbnail views
 * plus the owning adapter.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageGridHolder {
	final ImageGridAdapter adapter;
	TextView overlay;
	ImageView checkMark;
	ImageView thumbnail;

	ImageGridHolder(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}
}
