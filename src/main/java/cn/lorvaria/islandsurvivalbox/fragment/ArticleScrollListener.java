/*
 * Loads the next article page when the scroll state changes while the last row is visible. It
 * bumps the fragment's page and queues a cached paging request whose listeners are built on this
 * scroll listener. The fragment's canLoadMore and hasMore flags must both be true for this to
 * happen.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.widget.AbsListView;

import com.android.volley.toolbox.JsonObjectRequest;

/**
 * 文章列表滚动监听器
 */
final class ArticleScrollListener implements AbsListView.OnScrollListener {

	ArticleScrollListener(ArticleListFragment articleListFragment) {
		owner = articleListFragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// For example, with 40 rows the last visible position must be 39. The page goes from 1 to
		// 2 before the URL is built, so the request asks for the new page.
		if (view.getLastVisiblePosition() == view.getCount() - 1 && owner.canLoadMore && owner.hasMore) {
			// Held false until this page's answer, so further scroll states send no second request.
			owner.canLoadMore = false;
			owner.page = owner.page + 1;
			String url = "http://zhushouapi.lorvaria.cn/index.php?m=Article&a=lists&pageSize=20&typeid="
					+ owner.typeId + "&page=" + owner.page;
			JsonObjectRequest request = new ArticlePagingRequest(this, url,
		              new ArticlePagingResponseListener(this), new ArticlePagingErrorListener(this));
		    request.setShouldCache(true);
	        owner.requestQueue.add(request);
		}
	}

	final ArticleListFragment owner;
}
