/*
 * Turns the server's JSON reply to a delete into a status code and message and hands them, with
 * the row position, to the adapter's main-looper handler as a DeleteResult.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import android.os.Message;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

final class DeleteResponseListener implements Listener {
	final BbsCommentAdapter adapter;
	private final int position;

	DeleteResponseListener(BbsCommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
	}

	@Override
	public void onResponse(Object response) {
		Object[] obj = ApiJsonParser.parseStatusObjectAlt((JSONObject) response);
		// parseStatusObjectAlt yields the status at index 0 and the message at index 1.
		int status = (Integer) obj[0];
		String message = (String) obj[1];
		Message msg = Message.obtain();
		msg.obj = new DeleteResult(this, status, position, message);
		adapter.handler.sendMessage(msg);
	}
}
