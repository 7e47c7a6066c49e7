package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ScrollLoadErrorListener implements Response.ErrorListener {
	final NewsListScrollListener parent;

	ScrollLoadErrorListener(NewsListScrollListener parent) {
		this.parent = parent;
	}

	/**
	 * Rolls back the page that the scroll listener raised and lets scrolling load again, then
	 * passes the failure to uiHandler so that views change only inside the posted task.
	 */
	public void onErrorResponse(VolleyError error) {
		parent.page.page--;
		parent.page.refreshing = true;
		Message msg = Message.obtain();
		msg.obj = new ScrollLoadErrorTask(this);
		parent.page.uiHandler.sendMessage(msg);
	}
}
