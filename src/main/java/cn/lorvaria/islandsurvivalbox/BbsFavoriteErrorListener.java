package cn.lorvaria.islandsurvivalbox;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

/**
 * Errors of the favourite request are ignored, and no toast is shown.
 */
final class BbsFavoriteErrorListener implements ErrorListener {
	final BbsPage page;

	BbsFavoriteErrorListener(BbsPage page) {
		this.page = page;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
	}
}
