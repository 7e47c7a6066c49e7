/*
 * Shows one search result. A non-empty list replaces the activity's news behind a new NewsAdapter
 * and stamps the drop-down header with MM-dd HH:mm:ss. A null or empty list stops bottom loading
 * and toasts that nothing was found.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.adapter.NewsAdapter;
import cn.lorvaria.islandsurvivalbox.util.ToastUtils;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class SearchResultAction implements UiTask {
	final SearchResponseListener parent;
	private final Object[] results;

	SearchResultAction(final SearchResponseListener parent, final Object[] results) {
		this.parent = parent;
		this.results = results;
	}

	@Override
	public final void exec() {
		// Unlike ListLoadResultAction, this does not read the refreshing flag; the flag only gates
		// later scroll loads.
		if (results[1] != null && ((List) results[1]).size() > 0) {
			parent.parent.activity.news = (List) results[1];
			parent.parent.activity.adapter = new NewsAdapter(parent.parent.activity,
					parent.parent.activity.news, parent.parent.activity.list, 0);
			parent.parent.activity.list.setAdapter(parent.parent.activity.adapter);
			final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
			parent.parent.activity.list.onDropDownComplete("更新于"
					+ dateFormat.format(new Date()));
		} else {
			parent.parent.activity.list.setHasMore(false);
			parent.parent.activity.list.onBottomComplete();
			// The toast uses the application context rather than the activity.
			ToastUtils.show(parent.parent.activity.getApplicationContext(), "没有搜索到物品");
		}
		parent.parent.activity.progressBar.setVisibility(View.GONE);
	}
}
