/*
 * Turns a news-list response into an ApplyNewsResult: parseNewsListResult yields a two-slot array,
 * and slot 0 goes into activity.refreshing.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

import org.json.JSONObject;

final class LoadNewsResponseListener implements Response.Listener {
	final LoadNewsTask task;

	LoadNewsResponseListener(final LoadNewsTask loadNewsTask) {
		task = loadNewsTask;
	}

	@Override
	public final void onResponse(final Object response) {
		Object[] results = ApiJsonParser.parseNewsListResult((JSONObject) response);
		// Stored before the task is posted, so ApplyNewsResult.exec already sees the new value.
		task.activity.refreshing = (Boolean) results[0];
		Message message = Message.obtain();
		message.obj = new ApplyNewsResult(this, results);
		task.activity.uiHandler.sendMessage(message);
	}
}
