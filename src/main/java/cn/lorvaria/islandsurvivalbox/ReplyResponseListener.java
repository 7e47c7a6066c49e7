/*
 * Parses a reply response, read as a String, into a status and a text, and posts them to
 * BbsDetailPage's handler as a ReplyResultAction.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

final class ReplyResponseListener implements Listener {
	final BbsDetailPage page;

	ReplyResponseListener(final BbsDetailPage page) {
		this.page = page;
	}

	@Override
	public final void onResponse(final Object response) {
		final Object[] results = ApiJsonParser.parseStatusTextAlt((String) response);
		final Message message = Message.obtain();
		message.obj = new ReplyResultAction(this, results);
		page.handler.sendMessage(message);
	}
}
