package cn.lorvaria.islandsurvivalbox;

import android.view.View;

import java.util.List;

import cn.lorvaria.islandsurvivalbox.adapter.GiftListAdapter;
import cn.lorvaria.islandsurvivalbox.util.UiTask;

/**
 * Applies a first-page result. Status -1 or -2 shows a resource message in emptyText, and a null
 * or empty list hides the list.
 */
final class GiftPageUpdateTask implements UiTask {

	@Override
	public void exec() {
		parent.page.progressBar.setVisibility(View.GONE);
		if (status == -1) {
			parent.page.emptyText.setVisibility(View.VISIBLE);
			parent.page.emptyText.setText(R.string.giftcard_unreceive);
		} else if (status == -2) {
			parent.page.emptyText.setVisibility(View.VISIBLE);
			parent.page.emptyText.setText(R.string.giftcard_form_error);
		} else if (list != null && list.size() != 0) {
			// With firstLoad set, a list of six or more adds only items 0–4 and shows footerView.
			// For example, 8 items add 5.
			if (parent.page.firstLoad) {
				if (list.size() < 6)
					parent.page.giftList.addAll(list);
				else {
					parent.page.giftList.addAll(list.subList(0, 5));
					parent.page.listView.addFooterView(parent.page.footerView);
				}
				parent.page.endFirstLoad();
				parent.page.canLoadMore = false;
			} else {
				// Otherwise giftList is replaced and footerView removed. loadingFooter is added as a
				// footer only while canLoadMore is set.
				parent.page.giftList.clear();
				parent.page.listView.removeFooterView(parent.page.footerView);
				parent.page.giftList.addAll(list);
				if (parent.page.canLoadMore)
					parent.page.listView.addFooterView(parent.page.loadingFooter);
			}
			// A new adapter is built each time instead of notifying the old one.
			parent.page.adapter = new GiftListAdapter(parent.page, parent.page.giftList,
					parent.page.listView);
			parent.page.listView.setAdapter(parent.page.adapter);
			parent.page.listView.setVisibility(View.VISIBLE);
			parent.page.progressBar.setVisibility(View.GONE);
			// A non-null retryImage means the retry popup exists. Its animation stops and
			// retryView leaves emptyLayout.
			if (parent.page.retryImage != null) {
				parent.page.retryImage.clearAnimation();
				parent.page.emptyLayout.removeView(parent.page.retryView);
			}
		} else {
			parent.page.listView.setVisibility(View.GONE);
			parent.page.emptyText.setVisibility(View.VISIBLE);
		}
	}

	final GiftPageCallback parent;

	private final List list;

	private final int status;

	GiftPageUpdateTask(GiftPageCallback parent, List list, int status) {
		this.parent = parent;
		this.list = list;
		this.status = status;
	}
}
