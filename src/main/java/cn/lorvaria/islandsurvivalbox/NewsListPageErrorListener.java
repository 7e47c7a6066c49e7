/*
 * Volley error callback for NewsListPageLoadTask requests. It changes no views directly and posts
 * a NewsListPageErrorTask to the page's uiHandler instead.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NewsListPageErrorListener implements Response.ErrorListener {
	final NewsListPageLoadTask parent;

	NewsListPageErrorListener(NewsListPageLoadTask parent) {
		this.parent = parent;
	}

	public void onErrorResponse(VolleyError error) {
		Message msg = Message.obtain();
		msg.obj = new NewsListPageErrorTask(this);
		parent.page.uiHandler.sendMessage(msg);
	}
}
