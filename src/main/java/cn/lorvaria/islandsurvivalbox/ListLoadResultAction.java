/*
 * Applies a parsed list response. It reads the refreshing flag that ListLoadResponseListener
 * stored from results[0], along with the item list in results[1]. It then replaces or extends the
 * shown news and sets the list view's loading state. The progress bar is hidden in every branch.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.adapter.NewsAdapter;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class ListLoadResultAction implements UiTask {
	final ListLoadResponseListener parent;
	private final Object[] results;

	ListLoadResultAction(final ListLoadResponseListener parent, final Object[] results) {
		this.parent = parent;
		this.results = results;
	}

	@Override
	public final void exec() {
		if (parent.parent.activity.refreshing) {
			if (results[1] != null && ((List) results[1]).size() > 0) {
				// With refresh set, the items become the whole list behind a new NewsAdapter and
				// the drop-down header gets a MM-dd HH:mm:ss timestamp; without it, the items are
				// appended.
				if (parent.parent.refresh) {
					parent.parent.activity.news = (List) results[1];
					parent.parent.activity.adapter = new NewsAdapter(parent.parent.activity,
							parent.parent.activity.news, parent.parent.activity.list, 0);
					parent.parent.activity.list.setAdapter(parent.parent.activity.adapter);
					final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
					parent.parent.activity.list.onDropDownComplete("更新于"
							+ dateFormat.format(new Date()));
				} else {
					parent.parent.activity.news.addAll((List) results[1]);
					parent.parent.activity.adapter.notifyDataSetChanged();
					parent.parent.activity.list.onBottomComplete();
				}
			} else {
				// With no items, bottom loading stops and the activity's layout view is shown.
				parent.parent.activity.list.setHasMore(false);
				parent.parent.activity.list.onBottomComplete();
				parent.parent.activity.layout.setVisibility(View.VISIBLE);
			}
		} else {
			// When refreshing is false, the items replace the list and no further pages are
			// loaded.
			parent.parent.activity.news = (List) results[1];
			parent.parent.activity.adapter = new NewsAdapter(parent.parent.activity,
					parent.parent.activity.news, parent.parent.activity.list, 0);
			parent.parent.activity.list.setAdapter(parent.parent.activity.adapter);
			parent.parent.activity.list.setHasMore(false);
			parent.parent.activity.list.onBottomComplete();
		}
		parent.parent.activity.progressBar.setVisibility(View.GONE);
	}
}
