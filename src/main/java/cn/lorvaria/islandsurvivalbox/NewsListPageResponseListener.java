/*
 * Volley success callback for NewsListPageLoadTask. It parses the JSON, records whether more pages
 * follow, and posts a NewsListPageLoadSuccessTask to uiHandler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

final class NewsListPageResponseListener implements Response.Listener {
	final NewsListPageLoadTask parent;

	NewsListPageResponseListener(NewsListPageLoadTask parent) {
		this.parent = parent;
	}

	public void onResponse(final Object response) {
		final Object[] results = ApiJsonParser
				.parseNewsListResult((JSONObject) response);
		// Set before posting so that the success task, running later on the UI thread, reads this
		// response's flag.
		parent.page.hasMore = (Boolean) results[0];
		Message msg = Message.obtain();
		msg.obj = new NewsListPageLoadSuccessTask(this, results);
		parent.page.uiHandler.sendMessage(msg);
	}
}
