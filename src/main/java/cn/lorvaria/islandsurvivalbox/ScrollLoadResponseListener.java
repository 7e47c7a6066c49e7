/*
 * Volley success callback for scroll loads on NewsListHcbPage. It parses the JSON and posts a
 * ScrollLoadSuccessTask to the page's uiHandler.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

final class ScrollLoadResponseListener implements Response.Listener {
	final NewsListScrollListener parent;

	ScrollLoadResponseListener(NewsListScrollListener parent) {
		this.parent = parent;
	}

	public void onResponse(Object response) {
		final Object[] results = ApiJsonParser
				.parseNewsListResult((JSONObject) response);
		// A true flag lets NewsListScrollListener request the next page again; false keeps further
		// scroll loads off.
		parent.page.refreshing = (Boolean) results[0];
		Message msg = Message.obtain();
		msg.obj = new ScrollLoadSuccessTask(this, results);
		parent.page.uiHandler.sendMessage(msg);
	}
}
