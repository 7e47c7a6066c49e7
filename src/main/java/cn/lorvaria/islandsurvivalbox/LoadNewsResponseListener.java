package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

import org.json.JSONObject;

final class LoadNewsResponseListener implements Response.Listener {
	final LoadNewsTask task;

	LoadNewsResponseListener(final LoadNewsTask loadNewsTask) {
		task = loadNewsTask;
	}

	@Override
	public final void onResponse(final Object obj) {
		// Element 0 is a Boolean flag and element 1 the page of items.
		Object[] aobj = ApiJsonParser.parseNewsListResult((JSONObject) obj);
		// Set before posting, so ApplyNewsResult reads the flag from this response.
		task.activity.refreshing = (Boolean) aobj[0];
		Message message = Message.obtain();
		message.obj = new ApplyNewsResult(this, aobj);
		task.activity.uiHandler.sendMessage(message);
	}
}
