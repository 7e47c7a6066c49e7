package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.volly.VolleyError;
import cn.lorvaria.islandsurvivalbox.volly.p;

final class ListLoadErrorListener implements
		p {
	final ListLoadTask parent;

	ListLoadErrorListener(final ListLoadTask parent) {
		this.parent = parent;
	}

	@Override
	public final void onErrorResponse(final VolleyError error) {
		// Posts the error action. The page number is left unchanged.
		final Message message = Message.obtain();
		message.obj = new ListLoadErrorAction(this);
		parent.activity.uiHandler.sendMessage(message);
	}
}
