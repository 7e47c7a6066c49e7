/*
 * Starts one load of a gift card-box page. doInBackground builds the cardbox URL from the
 * activity's userId and current page, then queues a cached GET whose listeners report back through
 * the activity's uiHandler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.AsyncTask;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.toolbox.JsonObjectRequest;

final class CardBoxLoadTask extends AsyncTask {
	final MyGiftActivity activity;
	/**
	 * CardBoxPageUpdateAction reads this flag: true ends a pull-down refresh, false ends a bottom
	 * load.
	 */
	boolean refresh;

	public CardBoxLoadTask(final MyGiftActivity activity, final boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		final String url = ApiJsonParser
				.buildHeadUrl("m=apizhushou&a=cardbox", new String[][] {
						{ "uid", String.valueOf(activity.userId) },
						{ "page", String.valueOf(activity.page) } });

		final JsonObjectRequest request = new CardBoxRequest(this, url,
				new CardBoxPageListener(this), new CardBoxErrorListener(this));
		request.setShouldCache(true);
		activity.requestQueue.add(request);
		return null;
	}

}
