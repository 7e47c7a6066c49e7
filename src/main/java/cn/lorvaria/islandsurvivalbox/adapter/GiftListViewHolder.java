/*
 * Holds one gift row's three text views and four status buttons, stored in the row's tag so
 * recycling skips view lookups.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.widget.Button;
import android.widget.TextView;

final class GiftListViewHolder {
    final GiftListAdapter adapter;
    TextView title;
	TextView dateline;
	TextView endline;
	Button claimButton;
	Button taoButton;
	Button expiredButton;
	Button notStartedButton;

	GiftListViewHolder(GiftListAdapter adapter) {
        this.adapter = adapter;
	}
}
