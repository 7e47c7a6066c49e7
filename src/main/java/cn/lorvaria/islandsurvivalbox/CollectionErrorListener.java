package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.Response;
import cn.lorvaria.islandsurvivalbox.volly.VolleyError;

final class CollectionErrorListener implements Response.ErrorListener {
	final PhoneassistCollection activity;

	CollectionErrorListener(final PhoneassistCollection activity) {
		this.activity = activity;
	}

	/**
	 * A failed request changes nothing; the spinner and list stay as they were.
	 */
	@Override
	public final void onErrorResponse(final VolleyError volleyerror) {
	}
}
