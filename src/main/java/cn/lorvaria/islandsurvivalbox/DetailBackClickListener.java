/*
 * Calls finish on the captured ResManagerDetailPage for any click, whatever view the listener is
 * attached to.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

/**
 * Closes the resource detail page.
 */
final class DetailBackClickListener implements View.OnClickListener {
	final ResManagerDetailPage page;

	DetailBackClickListener(ResManagerDetailPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		page.finish();
	}
}
