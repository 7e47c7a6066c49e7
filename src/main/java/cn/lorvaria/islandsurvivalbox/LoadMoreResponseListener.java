/*
 * Parses a load-more response and posts the results to the activity's uiHandler as a
 * LoadMoreResultAction.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

import org.json.JSONObject;

final class LoadMoreResponseListener implements Listener {
	final LoadMoreScrollListener parent;

	LoadMoreResponseListener(final LoadMoreScrollListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onResponse(final Object response) {
		final Object[] results = ApiJsonParser.parseNewsListResult((JSONObject) response);
		// LoadMoreScrollListener cleared refreshing before sending. Setting it from the response
		// decides whether a later scroll may load the next page.
		parent.activity.refreshing = (Boolean) results[0];
		final Message message = Message.obtain();
		message.obj = new LoadMoreResultAction(this, results);
		parent.activity.uiHandler.sendMessage(message);
	}
}
