/*
 * Volley success callback for NewsListLoadTask. It parses the JSON and posts a
 * NewsListLoadSuccessTask to the page's uiHandler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

final class NewsListResponseListener implements Response.Listener {
	final NewsListLoadTask parent;

	NewsListResponseListener(NewsListLoadTask parent) {
		this.parent = parent;
	}

	public void onResponse(final Object response) {
		final Object[] results = ApiJsonParser
				.parseNewsListResult((JSONObject) response);
		// Set before posting, because the success task reads refreshing together with isRefresh to
		// pick its branch.
		parent.page.refreshing = (Boolean) results[0];
		Message msg = Message.obtain();
		msg.obj = new NewsListLoadSuccessTask(this, results);
		parent.page.uiHandler.sendMessage(msg);
	}
}
