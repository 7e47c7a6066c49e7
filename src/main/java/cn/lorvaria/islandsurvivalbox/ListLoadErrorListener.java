/*
 * Turns any Volley error on a ListLoadTask request into a ListLoadErrorAction posted to the
 * activity's uiHandler, so the view changes run where that handler runs.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

final class ListLoadErrorListener implements
		ErrorListener {
	final ListLoadTask parent;

	ListLoadErrorListener(final ListLoadTask parent) {
		this.parent = parent;
	}

	@Override
	public final void onErrorResponse(final VolleyError error) {
		final Message message = Message.obtain();
		message.obj = new ListLoadErrorAction(this);
		parent.activity.uiHandler.sendMessage(message);
	}
}
