/*
 * Appends a load-more page to the shown news. When results[1] is null or empty, it instead stops
 * bottom loading and toasts that there is no more. The progress bar is hidden either way.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import java.util.List;

final class LoadMoreResultAction implements UiTask {
	final LoadMoreResponseListener parent;
	private final Object[] results;

	LoadMoreResultAction(final LoadMoreResponseListener parent, final Object[] results) {
		this.parent = parent;
		this.results = results;
	}

	@Override
	public final void exec() {
		// The page counter stays raised even when the page comes back empty.
		if ((List) results[1] != null && ((List) results[1]).size() > 0) {
			parent.parent.activity.news.addAll((List) results[1]);
			parent.parent.activity.adapter.notifyDataSetChanged();
			parent.parent.activity.list.onBottomComplete();
		} else {
			parent.parent.activity.list.setHasMore(false);
			parent.parent.activity.list.onBottomComplete();
			ToastUtils.show(parent.parent.activity, "没有更多了");
		}
		parent.parent.activity.progressBar.setVisibility(View.GONE);
	}
}
