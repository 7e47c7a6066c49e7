/*
 * Takes the JSON reply for the news list and runs it through `ApiJsonParser.parseNewsListResult`.
 * It stores the first result in the fragment's `loading` field on the calling thread, then hands
 * the whole result array to an `ArticleResultApplier` sent through the fragment's handler.
 */
package cn.lorvaria.islandsurvivalbox.fragment;

import android.os.Message;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

final class ArticleResponseListener implements Listener {

	final ArticleLoadTask task;

	ArticleResponseListener(ArticleLoadTask task) {
		super();
		this.task = task;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		Object results[] = ApiJsonParser.parseNewsListResult(jsonObject);
		// `results[0]` must be a Boolean; null would throw on unboxing and any other type throws
		// ClassCastException.
		task.fragment.loading = ((Boolean) results[0]).booleanValue();
		Message message = Message.obtain();
		message.obj = new ArticleResultApplier(this, results);
		task.fragment.handler.sendMessage(message);
	}
}
