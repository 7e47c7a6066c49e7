/*
 * Parses a search response and posts the results to the activity's uiHandler as a
 * SearchResultAction.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

import org.json.JSONObject;

final class SearchResponseListener implements Listener {
	final SearchTextWatcher parent;

	SearchResponseListener(final SearchTextWatcher parent) {
		this.parent = parent;
	}

	@Override
	public final void onResponse(final Object response) {
		final Object[] results = ApiJsonParser.parseNewsListResult((JSONObject) response);
		// Stored here because LoadMoreScrollListener only loads further pages while refreshing is
		// true.
		parent.activity.refreshing = (Boolean) results[0];
		final Message message = Message.obtain();
		message.obj = new SearchResultAction(this, results);
		parent.activity.uiHandler.sendMessage(message);
	}
}
