/*
 * Applies a parsed news-list result to NewsListPageArc after LoadNewsResponseListener has copied
 * result[0] into refreshing. Based on refreshing and the task's refresh flag, exec either replaces
 * the list with a new NewsAdapter, appends to it, or ends paging, and in every case it hides the
 * progress bar afterwards.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import cn.lorvaria.islandsurvivalbox.adapter.NewsAdapter;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class ApplyNewsResult implements UiTask {
	/**
	 * Slot 0 is the Boolean already stored in refreshing; slot 1 is the List of news items and may
	 * be null.
	 */
	private final Object[] result;
	final LoadNewsResponseListener listener;

	ApplyNewsResult(final LoadNewsResponseListener responseListener,
			final Object[] result) {
		listener = responseListener;
		this.result = result;
	}

	@Override
	public final void exec() {
		// With refreshing false a first load or refresh replaces the list and paging stops; a page
		// that the footer asked for is added even when it is the last.
		if (listener.task.activity.refreshing || !listener.task.refresh) {
			if (result[1] != null && ((List) result[1]).size() > 0) {
				if (listener.task.refresh) {
					listener.task.activity.news = (List) result[1];
					listener.task.activity.adapter = new NewsAdapter(
							listener.task.activity,
							listener.task.activity.news,
							listener.task.activity.list,
							0);
					listener.task.activity.list
							.setAdapter(listener.task.activity.adapter);
					// The drop-down header gets the local update time as month-day and
					// hours:minutes:seconds.
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
							"MM-dd HH:mm:ss");
					listener.task.activity.list.onDropDownComplete("更新于"
							+ simpleDateFormat.format(new Date()));
				} else {
					// Appends into the same list the current adapter holds, so
					// notifyDataSetChanged is enough to show the new rows.
					listener.task.activity.news.addAll((List) result[1]);
					listener.task.activity.adapter.notifyDataSetChanged();
					listener.task.activity.list.onBottomComplete();
				}
			} else {
				// A null or empty page turns paging off and shows the layout.
				listener.task.activity.list.setHasMore(false);
				listener.task.activity.list.onBottomComplete();
				listener.task.activity.layout.setVisibility(View.VISIBLE);
			}
		} else {
			listener.task.activity.news = (List) result[1];
			listener.task.activity.adapter = new NewsAdapter(
					listener.task.activity, listener.task.activity.news,
					listener.task.activity.list,
					0);
			listener.task.activity.list
					.setAdapter(listener.task.activity.adapter);
			listener.task.activity.list.setHasMore(false);
			listener.task.activity.list.onBottomComplete();
		}
		listener.task.activity.progressBar.setVisibility(View.GONE);
	}
}
