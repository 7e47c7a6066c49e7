package cn.lorvaria.islandsurvivalbox;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

/**
 * Feeds a list response into listCallback, the first-page path also used by GiftPageLoadThread.
 */
final class GiftPageResponse implements Listener {

	GiftPageResponse(GiftPage page2) {
		page = page2;
	}

	final GiftPage page;

	@Override
	public void onResponse(Object o) {
		JSONObject jsonobject = (JSONObject) o;
		ApiJsonParser.parseGiftListCallback(page.listCallback, jsonobject);
	}

}
