package cn.lorvaria.islandsurvivalbox;

import android.util.Log;
import android.widget.AbsListView;

import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Fetches the next page onto the request queue once the list is scrolled to its end.
 */
final class ArcScrollListener implements AbsListView.OnScrollListener {
	final NewsListPageArc page;

	ArcScrollListener(NewsListPageArc page) {
		this.page = page;
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Load the next page once the last item is visible
		if (view.getLastVisiblePosition() == view.getCount() - 1) {
			// Both flags must be true. refreshing is reset from slot 0 of each response.
			if (page.hasMore && page.refreshing) {
				page.showProgress();
				// Incremented before buildListUrl is called, so it sees the new value, e.g. 2 after
				// page 1.
				page.page++;
				// Held false until this page's answer, so further scroll states send no second request.
				page.refreshing = false;
				String urlStr = NewsListPageArc.buildListUrl(page, page.typeId);
				Log.i("uyyu", urlStr);
				JsonObjectRequest movieRequest = new ArcScrollRequest(this, urlStr,
						new ArcResponseListener(this), new ArcScrollErrorListener(this));
				movieRequest.setShouldCache(true);
				page.requestQueue.add(movieRequest);
			}

		}
	}
}
