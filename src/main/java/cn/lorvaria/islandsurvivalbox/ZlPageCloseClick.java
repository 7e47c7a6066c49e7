/*
 * Calls finish on the captured BaseicZlpage each time the attached view is clicked.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class ZlPageCloseClick implements View.OnClickListener {

	ZlPageCloseClick(BaseicZlpage zlPage) {
		activity = zlPage;
	}

	final BaseicZlpage activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
