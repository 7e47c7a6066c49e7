/*
 * UI-thread task posted by NewsListPageResponseListener that applies one parsed page to
 * NewsListPage. The page's hasMore, set from results[0] just before posting, and the load task's
 * isRefresh choose the path: replace or append with bottom loading kept on, replace or append on a
 * last page, or an empty page that ends loading.
 */
package cn.lorvaria.islandsurvivalbox;

import android.annotation.SuppressLint;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import cn.lorvaria.islandsurvivalbox.adapter.NewsAdapter;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class NewsListPageLoadSuccessTask implements UiTask {
	/**
	 * Package-visible so that RetryClickListener can reach the load task and its page.
	 */
	final NewsListPageResponseListener parent;
	private final Object[] results;

	NewsListPageLoadSuccessTask(NewsListPageResponseListener parent,
			Object[] results) {
		this.parent = parent;
		this.results = results;
	}

	@SuppressLint("SimpleDateFormat")
	public void exec() {
		if ((List) results[1] != null
				&& ((List) results[1]).size() > 0) {
			if (parent.parent.page.hasMore) {
				// The counter advances only when more pages remain, e.g. from 1 to 2 after a
				// refresh's first page.
				parent.parent.page.page++;

				// A refresh turns bottom loading back on, since an earlier last or empty page may
				// have switched it off, and gives the footer a RetryClickListener for the next
				// page.
				if (parent.parent.isRefresh) {
					parent.parent.page.list.setDropDownStyle(true);
					parent.parent.page.list.setOnBottomStyle(true);
					parent.parent.page.list.setHasMore(true);
					parent.parent.page.list
							.setOnBottomListener(new RetryClickListener(this));
					// The parsed list becomes the page's list; later footer pages are appended to
					// it.
					parent.parent.page.news = (List) results[1];
					parent.parent.page.adapter = new NewsAdapter(
							parent.parent.page, parent.parent.page.news, parent.parent.page.list, 1);
					parent.parent.page.list.setAdapter(parent.parent.page.adapter);
					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"MM-dd HH:mm:ss");
					parent.parent.page.list.onDropDownComplete("更新于"
							+ dateFormat.format(new Date()));
				} else {
					parent.parent.page.news.addAll((List) results[1]);
					parent.parent.page.adapter.notifyDataSetChanged();
					parent.parent.page.list.onBottomComplete();
				}
			} else {
				// Last page: a refresh replaces the current list and ends the pull-down, a further
				// page is appended to it; then the adapter is rebuilt and bottom loading stops.
				if (parent.parent.isRefresh) {
					parent.parent.page.news.clear();
					parent.parent.page.list.onDropDownComplete("更新于"
							+ new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date()));
				}
				parent.parent.page.news.addAll((List) results[1]);
				parent.parent.page.adapter = new NewsAdapter(parent.parent.page,
						parent.parent.page.news, parent.parent.page.list, 1);
				parent.parent.page.list.setAdapter(parent.parent.page.adapter);
				parent.parent.page.list.setHasMore(false);
				parent.parent.page.list.onBottomComplete();
			}

		} else {
			// A null or empty page ends bottom loading and a pull-down, and shows the layout.
			parent.parent.page.list.setHasMore(false);
			parent.parent.page.list.onBottomComplete();
			if (parent.parent.isRefresh)
				parent.parent.page.list.onDropDownComplete(null);
			parent.parent.page.layout.setVisibility(View.VISIBLE);
		}
		// Hidden on every path, including the empty page.
		parent.parent.page.progressBar.setVisibility(View.GONE);
	}
}
