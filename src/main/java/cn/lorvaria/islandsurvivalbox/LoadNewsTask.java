package cn.lorvaria.islandsurvivalbox;

import android.os.AsyncTask;

import com.android.volley.toolbox.JsonObjectRequest;

/**
 * refresh true replaces the list with the new page; false appends to it.
 */
final class LoadNewsTask extends AsyncTask {
	final NewsListPageArc activity;
	boolean refresh;

	public LoadNewsTask(final NewsListPageArc newsListPage, boolean flag) {
		activity = newsListPage;
		refresh = flag;
	}

	@Override
	protected final Object doInBackground(final Object... aobj) {
		String s = NewsListPageArc.buildListUrl(activity, activity.typeId);
		JsonObjectRequest jsonrequest = new LoadNewsRequest(this, s,
				new LoadNewsResponseListener(this), new LoadNewsErrorListener(this));
		// The request is only queued here and its data arrives later through the listeners, so the
		// returned list is still the old one.
		jsonrequest.setShouldCache(true);
		activity.requestQueue.add(jsonrequest);
		return activity.news;
	}
}
