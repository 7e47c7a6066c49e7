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
	public void onResponse(Object o) {
		JSONObject jsonobject = (JSONObject) o;
		ApiJsonParser.parseGiftListCallback(scrollListener.page.moreCallback, jsonobject);
	}

}
