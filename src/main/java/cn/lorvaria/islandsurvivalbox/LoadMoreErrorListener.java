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
	 * Posts the error action. The page number already incremented by the scroll listener is kept.
	 */
	@Override
	public final void onErrorResponse(final VolleyError error) {
		final Message message = Message.obtain();
		message.obj = new LoadMoreErrorAction(this);
		parent.activity.uiHandler.sendMessage(message);
	}
}
