package cn.lorvaria.islandsurvivalbox;

import org.json.JSONObject;

import cn.lorvaria.islandsurvivalbox.util.ApiJsonParser;
import com.android.volley.Response.Listener;

/**
 * Parses a next-page response into page.moreCallback, the same callback the pre-API-14 thread
 * uses.
 */
final class GiftPageScrollResponse implements Listener {

	GiftPageScrollResponse(GiftPageScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	final GiftPageScrollListener scrollListener;

	@Override
	public void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		ApiJsonParser.parseGiftListCallback(scrollListener.page.moreCallback, jsonObject);
	}

}
