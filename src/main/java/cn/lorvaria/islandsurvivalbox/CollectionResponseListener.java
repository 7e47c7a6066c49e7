/*
 * Receives the collection JSON from Volley: it records the "next" flag in hasMore, appends the
 * parsed apps to activity.apps, then posts ApplyCollectionAdapter to uiHandler to show them.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class CollectionResponseListener implements Response.Listener {
	final PhoneassistCollection activity;

	CollectionResponseListener(final PhoneassistCollection activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(final Object obj) {
		final JSONObject response = (JSONObject) obj;
		try {
			activity.hasMore = response.getBoolean("next");
		} catch (JSONException e) {
			// A missing or non-boolean "next" leaves hasMore unchanged; the apps are still added.
			e.printStackTrace();
		}
		activity.apps.addAll(ApiJsonParser.parseAppList(response));

		final Message msg = Message.obtain();
		msg.obj = new ApplyCollectionAdapter(this);
		activity.uiHandler.sendMessage(msg);
	}
}
