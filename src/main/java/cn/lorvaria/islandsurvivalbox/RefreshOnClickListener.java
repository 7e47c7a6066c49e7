package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class RefreshOnClickListener implements View.OnClickListener {
	final NewListZb activity;

	RefreshOnClickListener(final NewListZb activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// Reloads without resetting the page, so the current page number is requested again.
		new ListLoadTask(activity).execute();
	}
}
