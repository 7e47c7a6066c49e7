/*
 * Footer click handler installed on a refresh. It starts a non-refresh NewsListPageLoadTask, so
 * the next page is appended to NewsListPage's list.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	private final NewsListPageLoadSuccessTask parent;

	RetryClickListener(NewsListPageLoadSuccessTask parent) {
		this.parent = parent;
	}

	public void onClick(View v) {
		new NewsListPageLoadTask(parent.parent.parent.page, false).execute();
	}
}
