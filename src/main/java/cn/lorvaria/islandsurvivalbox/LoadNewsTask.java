/*
 * Queues one news-page request for NewsListPageArc; doInBackground only builds the URL for typeId
 * and adds a cached LoadNewsRequest, so the result arrives later through the listeners.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.AsyncTask;

import com.android.volley.toolbox.JsonObjectRequest;

final class LoadNewsTask extends AsyncTask {
	final NewsListPageArc activity;
	/**
	 * ApplyNewsResult reads this to choose between replacing the list and appending to it.
	 */
	boolean refresh;

	public LoadNewsTask(final NewsListPageArc newsListPage, boolean refreshList) {
		activity = newsListPage;
		refresh = refreshList;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		String url = NewsListPageArc.buildListUrl(activity, activity.typeId);
		JsonObjectRequest request = new LoadNewsRequest(this, url,
				new LoadNewsResponseListener(this), new LoadNewsErrorListener(this));
		request.setShouldCache(true);
		activity.requestQueue.add(request);
		return activity.news;
	}
}
