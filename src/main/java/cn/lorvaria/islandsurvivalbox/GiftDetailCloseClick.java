/*
 * Closes the captured GiftDetailActivity by calling finish on each click, whichever view was
 * clicked.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class GiftDetailCloseClick implements View.OnClickListener {

	GiftDetailCloseClick(GiftDetailActivity activity) {
		this.activity = activity;
	}

	final GiftDetailActivity activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
