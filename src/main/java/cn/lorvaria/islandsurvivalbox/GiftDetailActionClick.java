package cn.lorvaria.islandsurvivalbox;

import android.view.View;

/**
 * Passes the main action button to GiftDetailActivity.redeemGift for the captured activity.
 */
final class GiftDetailActionClick implements View.OnClickListener {

	GiftDetailActionClick(GiftDetailActivity activity2) {
		activity = activity2;
	}

	final GiftDetailActivity activity;

	@Override
	public void onClick(View v) {
		GiftDetailActivity.redeemGift(activity);
	}

}
