/*
 * Parses the post reply text into a status and a message. It then hands them to the page handler
 * in a PostResultTask, which shows the outcome.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

final class PostResultListener implements Listener {
	final BbsFatiePage page;

	PostResultListener(BbsFatiePage page) {
		this.page = page;
	}

	@Override
	public final void onResponse(Object obj) {
		String jsonstr = (String) obj;

		Object[] result = ApiJsonParser.parseStatusText(jsonstr);

		Message ms = Message.obtain();
		ms.obj = new PostResultTask(this, result);
		page.handler.sendMessage(ms);
	}
}
