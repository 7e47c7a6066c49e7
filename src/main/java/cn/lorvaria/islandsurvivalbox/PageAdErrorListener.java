package cn.lorvaria.islandsurvivalbox;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Errors are ignored, so pageAd keeps whatever value it had.
 */
final class PageAdErrorListener implements ErrorListener {

	PageAdErrorListener(MainApplication mainApplication) {
		application = mainApplication;
	}

	final MainApplication application;

	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
