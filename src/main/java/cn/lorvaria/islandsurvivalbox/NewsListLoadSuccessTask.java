package cn.lorvaria.islandsurvivalbox;

import android.annotation.SuppressLint;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import cn.lorvaria.islandsurvivalbox.adapter.NewsAdapter;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * Applies a first-load or refresh response on the UI side.
 */
final class NewsListLoadSuccessTask implements UiTask {
	private final NewsListResponseListener parent;
	private final Object[] results;

	NewsListLoadSuccessTask(NewsListResponseListener parent, Object[] results) {
		this.parent = parent;
		this.results = results;
	}

	@SuppressLint("SimpleDateFormat")
	public void exec() {
		// The layout is hidden first and shown again only when the result is empty.
		parent.parent.page.layout.setVisibility(View.GONE);

		// refreshing holds this response's flag, which was set just before the task was posted; a
		// page that the footer asked for is added even when it is the last.
		if (parent.parent.page.refreshing || !parent.parent.isRefresh) {
			if (results[1] != null
					&& ((List) results[1]).size() > 0) {
				// A refresh swaps in a new list, so a new adapter is needed; the old one still
				// points at the replaced list.
				if (parent.parent.isRefresh) {
					parent.parent.page.news = (List) results[1];
					parent.parent.page.adapter = new NewsAdapter(
							parent.parent.page, parent.parent.page.news, parent.parent.page.list, 0);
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
				// A null or empty page stops bottom loading and shows the layout.
				parent.parent.page.list.setHasMore(false);
				parent.parent.page.list.onBottomComplete();
				parent.parent.page.layout.setVisibility(View.VISIBLE);
			}
		} else {
			// A first load or refresh with the flag false becomes the whole list, and bottom
			// loading and pull-down are both turned off.
			parent.parent.page.news = (List) results[1];
			parent.parent.page.adapter = new NewsAdapter(parent.parent.page,
					parent.parent.page.news, parent.parent.page.list, 0);
			parent.parent.page.list.setAdapter(parent.parent.page.adapter);
			parent.parent.page.list.setHasMore(false);
			parent.parent.page.list.onBottomComplete();
			parent.parent.page.list.setDropDownStyle(false);
			if (parent.parent.page.news.size() == 0) {
				parent.parent.page.layout.setVisibility(View.VISIBLE);
			}
		}
		parent.parent.page.progressBar.setVisibility(View.GONE);
	}
}
