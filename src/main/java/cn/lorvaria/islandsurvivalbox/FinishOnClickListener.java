/*
 * Finishes the NewListZb activity it was built with on each click of its view, which closes that
 * screen.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
	final NewListZb activity;

	FinishOnClickListener(final NewListZb activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}
}
