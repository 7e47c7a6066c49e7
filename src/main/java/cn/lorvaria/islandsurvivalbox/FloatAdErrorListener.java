package cn.lorvaria.islandsurvivalbox;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Errors are ignored, so floatAd keeps whatever value it had.
 */
final class FloatAdErrorListener implements ErrorListener {

	FloatAdErrorListener(MainApplication mainApplication) {
		application = mainApplication;
	}

	final MainApplication application;


	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
