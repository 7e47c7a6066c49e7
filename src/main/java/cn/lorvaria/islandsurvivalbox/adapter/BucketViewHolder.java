/*
 * Caches the four views of one album bucket row so a recycled row skips findViewById.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class BucketViewHolder {
	final ImageBucketAdapter adapter;
	ImageView thumbnail;
	ImageView badge;
	TextView name;
	TextView count;

	BucketViewHolder(ImageBucketAdapter adapter) {
        this.adapter = adapter;
	}
}
