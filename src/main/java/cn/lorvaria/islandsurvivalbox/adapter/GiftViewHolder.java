package cn.lorvaria.islandsurvivalbox.adapter;

import android.widget.TextView;

/**
 * Caches the title and card-number views of one gift row.
 */
final class GiftViewHolder {
	final GiftAdapter adapter;
	TextView titleView;
	TextView cardNoView;

	GiftViewHolder(GiftAdapter giftAdapter) {
		this.adapter = giftAdapter;
	}
}
