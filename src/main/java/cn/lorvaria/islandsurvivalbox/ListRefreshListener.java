/*
 * On a pull-down refresh, resets the activity to page 1 and runs a new ListLoadTask, whose default
 * refresh flag makes the results replace the list.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.view.RefreshListener;

final class ListRefreshListener implements RefreshListener {
	final NewListZb activity;

	ListRefreshListener(final NewListZb activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.page = 1;
		new ListLoadTask(activity).execute();
	}
}
