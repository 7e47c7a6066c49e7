package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response.Listener;

final class CardBoxPageListener implements Listener {
	final CardBoxLoadTask task;

	CardBoxPageListener(final CardBoxLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onResponse(final Object response) {
		final JSONObject jsonObject = (JSONObject) response;
		try {
			// The next flag is stored before the update action is posted, because that action
			// branches on hasNext. If the key is missing, the previous value stays.
			task.activity.hasNext = jsonObject.getBoolean("next");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final Message message = Message.obtain();
		message.obj = new CardBoxPageUpdateAction(this, jsonObject);
		task.activity.uiHandler.sendMessage(message);
	}
}
