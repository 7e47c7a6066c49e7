/*
 * Posts a SearchErrorAction to the activity's uiHandler on any Volley error from a search request,
 * so the view work runs on that handler's thread.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

final class SearchErrorListener implements
		ErrorListener {
	final SearchTextWatcher parent;

	SearchErrorListener(final SearchTextWatcher parent) {
		this.parent = parent;
	}

	@Override
	public final void onErrorResponse(final VolleyError error) {
		final Message message = Message.obtain();
		message.obj = new SearchErrorAction(this);
		parent.activity.uiHandler.sendMessage(message);
	}
}
