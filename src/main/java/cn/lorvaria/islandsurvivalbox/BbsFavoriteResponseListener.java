/*
 * Turns the favourite request's JSON reply into a status array. It wraps that array in a task and
 * sends it to the page handler, so the buttons and toast change on the handler's thread.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

final class BbsFavoriteResponseListener implements Listener {
	final BbsPage page;

	BbsFavoriteResponseListener(BbsPage page) {
		this.page = page;
	}

	@Override
	public final void onResponse(Object obj) {
		JSONObject json = (JSONObject) obj;
		Object[] status = ApiJsonParser.parseStatusObject(json);

		Message ms = Message.obtain();
		ms.obj = new BbsFavoriteResultTask(this, status);

		this.page.handler.sendMessage(ms);
	}
}
