package cn.lorvaria.islandsurvivalbox;

import android.view.View;

/**
 * Passes the second action button to GiftDetailActivity.redeemSecondGift for the captured
 * activity.
 */
final class GiftDetailSecondActionClick implements View.OnClickListener {

	GiftDetailSecondActionClick(GiftDetailActivity activity2) {
		activity = activity2;
	}

	final GiftDetailActivity activity;

	@Override
	public void onClick(View v) {
		GiftDetailActivity.redeemSecondGift(activity);
	}

}
