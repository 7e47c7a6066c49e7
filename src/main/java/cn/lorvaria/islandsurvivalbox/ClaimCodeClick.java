package cn.lorvaria.islandsurvivalbox;

import android.view.View;

/**
 * Passes the claim button to GiftDetailActivity.redeemGift for the captured activity.
 */
final class ClaimCodeClick implements View.OnClickListener {

	ClaimCodeClick(GiftDetailActivity activity) {
		this.activity = activity;
	}

	final GiftDetailActivity activity;

	@Override
	public void onClick(View v) {
		GiftDetailActivity.redeemGift(activity);
	}

}
