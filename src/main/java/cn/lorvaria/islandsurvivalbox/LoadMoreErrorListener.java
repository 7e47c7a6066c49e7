package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.volly.VolleyError;
import cn.lorvaria.islandsurvivalbox.volly.p;

final class LoadMoreErrorListener implements
		p {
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
