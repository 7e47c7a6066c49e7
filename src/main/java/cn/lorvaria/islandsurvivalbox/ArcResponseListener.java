/*
 * Volley success callback for Arc scroll loads. It parses the JSON and posts an ArcLoadSuccessTask
 * to uiHandler, which makes the view changes.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

final class ArcResponseListener implements Response.Listener {
	final ArcScrollListener parent;

	ArcResponseListener(ArcScrollListener parent) {
		this.parent = parent;
	}

	public void onResponse(Object response) {
		final Object[] results = ApiJsonParser
				.parseNewsListResult((JSONObject) response);
		// ArcScrollListener loads only while this flag is true, so results[0] decides whether
		// scrolling may request another page.
		parent.page.refreshing = (Boolean) results[0];
		Message msg = Message.obtain();
		msg.obj = new ArcLoadSuccessTask(this, results);
		parent.page.uiHandler.sendMessage(msg);
	}
}
