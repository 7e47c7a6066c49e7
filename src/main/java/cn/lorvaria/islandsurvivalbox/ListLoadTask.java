/*
 * Queues a cached GET for NewListZb's list, built from the activity's typeId, whose listeners post
 * their results to the activity's uiHandler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.AsyncTask;

import com.android.volley.toolbox.JsonObjectRequest;

final class ListLoadTask extends AsyncTask {
	final NewListZb activity;
	/**
	 * Defaults to true, so ListLoadResultAction replaces the list instead of appending to it.
	 */
	boolean refresh = true;

	public ListLoadTask(final NewListZb activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		final String url = NewListZb.buildListUrl(activity, activity.typeId);
		final JsonObjectRequest request = new ListLoadRequest(this, url,
				new ListLoadResponseListener(this), new ListLoadErrorListener(this));
		request.setShouldCache(true);
		activity.requestQueue.add(request);
		return activity.news;
	}

}
