package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.Message;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

final class ArticleResponseListener implements Listener {

	final ArticleLoadTask task;

	ArticleResponseListener(ArticleLoadTask listenertask) {
		super();
		this.task = listenertask;
	}

	@Override
	public final void onResponse(Object paramJSONObject) {
		// The cast fails unless the queue delivers a JSONObject.
		JSONObject jsonObject = (JSONObject) paramJSONObject;
		Object aobj[] = ApiJsonParser.parseNewsListResult(jsonObject);
		// Element 0 of the parsed result goes to fragment.loading before the UI update is queued
		// on fragment.handler.
		task.fragment.loading = ((Boolean) aobj[0]).booleanValue();
		Message message = Message.obtain();
		message.obj = new ArticleResultApplier(this, aobj);
		task.fragment.handler.sendMessage(message);
	}
}
