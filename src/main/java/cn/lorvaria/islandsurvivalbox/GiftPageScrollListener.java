package cn.lorvaria.islandsurvivalbox;

import android.os.Build;
import android.widget.AbsListView;

final class GiftPageScrollListener implements android.widget.AbsListView.OnScrollListener {

	GiftPageScrollListener(GiftPage page) {
		this.page = page;
	}

	final GiftPage page;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The page advances only when the last row is visible and canLoadMore allows more.
		if (view.getLastVisiblePosition() == view.getCount() - 1
				&& page.canLoadMore) {
			// Held until the answer sets it from "next" (or an error gives it back), so the state
			// changes of one fling ask for one page.
			page.canLoadMore = false;
			// pageIndex rises before the URL is built, so the request asks for the new index.
			page.pageIndex = 1 + page.pageIndex;
			// Above API 13 the request queue is used, otherwise a thread. Both feed
			// moreCallback.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
				String url = page.buildGiftListUrl();
				GiftPageScrollRequest request = new GiftPageScrollRequest(
						this, url, new GiftPageScrollResponse(this), new GiftPageScrollError(this));
				page.requestQueue.add(request);
			} else {
				GiftPageScrollLoadThread thread = new GiftPageScrollLoadThread(this);
				thread.start();
			}
		}
	}

}
