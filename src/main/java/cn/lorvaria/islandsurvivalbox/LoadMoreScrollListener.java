package cn.lorvaria.islandsurvivalbox;

import android.widget.AbsListView;

import com.android.volley.toolbox.JsonObjectRequest;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final NewListZb activity;

	LoadMoreScrollListener(final NewListZb activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
		// Loads more only when the last row is visible, hasMore is set and the previous response
		// stored refreshing as true.
		if (view.getLastVisiblePosition() == view.getCount() - 1 && activity.hasMore
				&& activity.refreshing) {
			NewListZb.showLoadingFooter(activity);
			final NewListZb activity = this.activity;
			// The page is incremented before the URL is built; the error listener rolls it back.
			activity.page++;
			// Held false until this page's answer, so further scroll states send no second request.
			activity.refreshing = false;
			final String url = NewListZb.buildListUrl(this.activity, this.activity.typeId);
			final JsonObjectRequest request = new LoadMoreRequest(this, url,
					new LoadMoreResponseListener(this), new LoadMoreErrorListener(this));
			request.setShouldCache(true);
			this.activity.requestQueue.add(request);
		}
	}
}
