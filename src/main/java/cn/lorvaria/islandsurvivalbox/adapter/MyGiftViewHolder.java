/*
 * Caches the title and card-number views of one gift row for reuse.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.widget.TextView;

final class MyGiftViewHolder {
	final MyGiftAdapter adapter;
	TextView titleView;
	TextView cardNoView;

	MyGiftViewHolder(MyGiftAdapter adapter) {
		this.adapter = adapter;
	}
}
