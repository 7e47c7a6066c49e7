/*
 * Volley error callback for NewsListLoadTask requests. It touches no views itself and posts a
 * NewsListErrorTask to the page's uiHandler instead.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NewsListErrorListener implements Response.ErrorListener {
	final NewsListLoadTask parent;

	NewsListErrorListener(NewsListLoadTask parent) {
		this.parent = parent;
	}

	public void onErrorResponse(VolleyError error) {
		Message msg = Message.obtain();
		msg.obj = new NewsListErrorTask(this);
		parent.page.uiHandler.sendMessage(msg);
	}
}
