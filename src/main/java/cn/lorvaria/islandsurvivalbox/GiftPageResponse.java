/*
 * Volley listener for the first-page request: casts the response to a JSONObject and lets
 * ApiJsonParser.parseGiftListCallback report it to page.listCallback.
 */
package cn.lorvaria.islandsurvivalbox;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

final class GiftPageResponse implements Listener {

	GiftPageResponse(GiftPage page) {
		this.page = page;
	}

	final GiftPage page;

	@Override
	public void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		ApiJsonParser.parseGiftListCallback(page.listCallback, jsonObject);
	}

}
