/*
 * On a click, restarts the NewListZb list with a new ListLoadTask, whose default refresh flag
 * makes the results replace the list.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class RefreshOnClickListener implements View.OnClickListener {
	final NewListZb activity;

	RefreshOnClickListener(final NewListZb activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// Reloads from the first page.
		activity.page = 1;
		new ListLoadTask(activity).execute();
	}
}
