/*
 * Applies one card-box page as a UiTask posted by CardBoxPageListener. It hides the progress bar,
 * parses the gifts from the JSON, appends them to the activity's list and tells the list view
 * which kind of load finished. CardBoxPageListener has already stored the response's next flag in
 * hasNext, and that flag picks the branch.
 */
package cn.lorvaria.islandsurvivalbox;

import android.annotation.SuppressLint;
import android.view.View;

import cn.lorvaria.islandsurvivalbox.data.GiftData;
import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

final class CardBoxPageUpdateAction implements
		UiTask {
	final CardBoxPageListener parent;
	private final JSONObject json;

	CardBoxPageUpdateAction(final CardBoxPageListener parent,
			final JSONObject json) {
		this.parent = parent;
		this.json = json;
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public final void exec() {
		parent.task.activity.progressBar.setVisibility(View.GONE);
		final List<GiftData> list = ApiJsonParser
				.parseGiftList(json);
		// hasNext holds the response's next flag. When it is set, a null or empty page ends
		// paging. The page counter advances only once items have arrived.
		if (parent.task.activity.hasNext) {
			if (list != null && list.size() > 0) {
				parent.task.activity.page++;
				parent.task.activity.gifts.addAll(list);
				// Refresh and bottom loads both append the items. A refresh differs only in
				// stamping the drop-down header with the current time as MM-dd HH:mm:ss.
				if (parent.task.refresh) {
					parent.task.activity.adapter.notifyDataSetChanged();
					final SimpleDateFormat dateFormat = new SimpleDateFormat(
							"MM-dd HH:mm:ss");
					parent.task.activity.giftListView.onDropDownComplete("更新于"
							+ dateFormat.format(new Date()));
				} else {
					parent.task.activity.adapter.notifyDataSetChanged();
					parent.task.activity.giftListView.onBottomComplete();
				}
			} else {
				// An empty page while next is set turns off further bottom loading.
				parent.task.activity.giftListView.setHasMore(false);
				parent.task.activity.giftListView.onBottomComplete();
			}
		} else {
			parent.task.activity.gifts.addAll(list);
			if (parent.task.refresh) {
				parent.task.activity.adapter.notifyDataSetChanged();
				final SimpleDateFormat dateFormat = new SimpleDateFormat(
						"MM-dd HH:mm:ss");
				parent.task.activity.giftListView.onDropDownComplete("更新于"
						+ dateFormat.format(new Date()));
			} else {
				parent.task.activity.adapter.notifyDataSetChanged();
				parent.task.activity.giftListView.onBottomComplete();
			}
			// When there is no next page, the list is marked complete after the items are shown,
			// so no more bottom loads start.
			parent.task.activity.giftListView.setHasMore(false);
			parent.task.activity.giftListView.onBottomComplete();
		}
	}
}
