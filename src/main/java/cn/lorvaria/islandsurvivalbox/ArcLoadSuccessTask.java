/*
 * Runs on the UI thread once ArcResponseListener posts it, and applies the parsed page in
 * results[1] to the Arc screen's list and adapter.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import java.util.List;

import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ArcLoadSuccessTask implements UiTask {
	private final ArcResponseListener parent;
	private final Object[] results;

	ArcLoadSuccessTask(ArcResponseListener parent, Object[] results) {
		this.parent = parent;
		this.results = results;
	}

	public void exec() {
		if ((List) results[1] != null
				&& ((List) results[1]).size() > 0) {
			parent.parent.page.news.addAll((List) results[1]);
			parent.parent.page.adapter.notifyDataSetChanged();
			parent.parent.page.list.onBottomComplete();
		} else {
			// A null or empty page ends the list: it stops asking for more, and the user sees a
			// toast.
			parent.parent.page.list.setHasMore(false);
			parent.parent.page.list.onBottomComplete();
			ToastUtils.show(parent.parent.page, "没有更多了");
		}
		parent.parent.page.progressBar.setVisibility(View.GONE);
	}
}
