/*
 * UI step queued by GiftPageMoreCallback for a next-page result. Status -1 or -2 only shows a long
 * toast from a string resource; any other status appends the page's items to giftList and
 * refreshes the adapter.
 */
package cn.lorvaria.islandsurvivalbox;

import android.widget.Toast;

import java.util.List;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class GiftPageMoreUpdateTask implements UiTask {

	GiftPageMoreUpdateTask(GiftPageMoreCallback parent, int status, Object data) {
		this.parent = parent;
		this.status = status;
		this.data = data;
	}

	final GiftPageMoreCallback parent;

	/**
	 * The whole callback result array; element 0 holds the list that is appended.
	 */
	private final Object data;

	private final int status;

	@Override
	public void exec() {
		// Error statuses leave giftList and the footers untouched; canLoadMore was already set by
		// the callback before this task ran.
		if (status == -1)
			Toast.makeText(parent.page, parent.page.getString(R.string.giftcard_unreceive), Toast.LENGTH_LONG).show();
		else if (status == -2)
			Toast.makeText(parent.page, parent.page.getString(R.string.giftcard_form_error), Toast.LENGTH_LONG).show();
		else {
			parent.page.giftList.addAll((List) ((Object[]) data)[0]);
			// Once canLoadMore is false, the loadingFooter that the first page added is
			// removed.
			if (!parent.page.canLoadMore)
				parent.page.listView.removeFooterView(parent.page.loadingFooter);
			parent.page.adapter.notifyDataSetChanged();
		}
	}

}
