package cn.lorvaria.islandsurvivalbox;

import android.view.View;

/**
 * Passes the 淘号 button to GiftDetailActivity.taoCardNumber for the captured
 * activity.
 */
final class TaoCodeClick implements View.OnClickListener {

	TaoCodeClick(GiftDetailActivity activity) {
		this.activity = activity;
	}

	final GiftDetailActivity activity;

	@Override
	public void onClick(View v) {
		GiftDetailActivity.taoCardNumber(activity);
	}

}
