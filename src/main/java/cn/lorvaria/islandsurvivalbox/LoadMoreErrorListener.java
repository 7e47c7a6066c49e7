package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

final class LoadMoreErrorListener implements
		ErrorListener {
	final LoadMoreScrollListener parent;

	LoadMoreErrorListener(final LoadMoreScrollListener parent) {
		this.parent = parent;
	}

	/**
	 * Rolls back the page that the scroll listener raised, so the next scroll asks for it again,
	 * lets scrolling load again, and posts the error action.
	 */
	@Override
	public final void onErrorResponse(final VolleyError error) {
		parent.activity.page--;
		parent.activity.refreshing = true;
		final Message message = Message.obtain();
		message.obj = new LoadMoreErrorAction(this);
		parent.activity.uiHandler.sendMessage(message);
	}
}
