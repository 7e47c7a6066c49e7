/*
 * Starts one list load for NewsListPage: it builds the URL from the page and its typeId and queues
 * a cached Volley GET whose listeners finish the work.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.AsyncTask;

import com.android.volley.toolbox.JsonObjectRequest;

final class NewsListPageLoadTask extends AsyncTask {
	final NewsListPage page;
	/**
	 * Read by the success task to choose between replacing the list and appending to it.
	 */
	boolean isRefresh;

	public NewsListPageLoadTask(NewsListPage page, boolean refresh) {
		this.page = page;
		isRefresh = refresh;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Object doInBackground(Object... newss) {
		String urlStr = NewsListPage.buildListUrl(page, page.typeId);
		JsonObjectRequest dealsRequest = new NewsListPageRequest(this, urlStr,
				new NewsListPageResponseListener(this), new NewsListPageErrorListener(this));
		dealsRequest.setShouldCache(true);
		page.requestQueue.add(dealsRequest);
		return page.news;
	}
}
