/*
 * Parses the list response and posts the parsed array to the activity's uiHandler as a
 * ListLoadResultAction.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

import org.json.JSONObject;

final class ListLoadResponseListener implements Listener {
	final ListLoadTask parent;

	ListLoadResponseListener(final ListLoadTask parent) {
		this.parent = parent;
	}

	@Override
	public final void onResponse(final Object response) {
		final Object[] results = ApiJsonParser.parseNewsListResult((JSONObject) response);
		// This is stored before posting because the result action branches on refreshing, and
		// LoadMoreScrollListener only requests another page while it is true.
		parent.activity.refreshing = (Boolean) results[0];
		final Message message = Message.obtain();
		message.obj = new ListLoadResultAction(this, results);
		parent.activity.uiHandler.sendMessage(message);
	}
}
