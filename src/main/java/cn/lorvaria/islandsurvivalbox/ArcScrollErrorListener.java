/*
 * Handles a failed scroll-triggered load: besides stepping the page back, it sets refreshing to
 * true and posts a ShowNetworkErrorTask to the page's uiHandler to hide the spinner and warn.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ArcScrollErrorListener implements Response.ErrorListener {
	final ArcScrollListener owner;

	ArcScrollErrorListener(final ArcScrollListener arcScrollListener) {
		owner = arcScrollListener;
	}

	@Override
	public final void onErrorResponse(final VolleyError error) {
		// The page that failed is asked for again by the next scroll.
		owner.page.page--;
		owner.page.refreshing = true;
		final Message message = Message.obtain();
		message.obj = new ShowNetworkErrorTask(this);
		owner.page.uiHandler.sendMessage(message);
	}
}
