/*
 * Starts one list load for NewsListHcbPage: it builds the URL from the page and its typeId and
 * queues a cached Volley GET whose listeners finish the work.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.AsyncTask;

import com.android.volley.toolbox.JsonObjectRequest;

final class NewsListLoadTask extends AsyncTask {
	final NewsListHcbPage page;
	/**
	 * Read by the success task to choose between replacing the list and appending to it.
	 */
	boolean isRefresh;

	public NewsListLoadTask(NewsListHcbPage page, boolean refresh) {
		this.page = page;
		isRefresh = refresh;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Object doInBackground(Object... newss)

	{

		String urlStr = NewsListHcbPage.buildListUrl(page, page.typeId);
		JsonObjectRequest dealsRequest = new NewsListRequest(this, urlStr,
				new NewsListResponseListener(this), new NewsListErrorListener(this));
		dealsRequest.setShouldCache(true);
		page.requestQueue.add(dealsRequest);
		return page.news;
	}
}
