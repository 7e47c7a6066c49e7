package cn.lorvaria.islandsurvivalbox.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Holds the row's views, looked up once and stored as the row's tag.
 */
final class GiftViewHolder2 {
    final GiftAdapter2 adapter;
    TextView title;
	TextView dateline;
	TextView endline;
	Button startButton;
	Button cancelButton;
	Button retryButton;
	Button finishedButton;

	GiftViewHolder2(GiftAdapter2 giftAdapter2) {
        this.adapter = giftAdapter2;
	}
}
