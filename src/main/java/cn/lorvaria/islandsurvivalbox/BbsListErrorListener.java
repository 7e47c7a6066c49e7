package cn.lorvaria.islandsurvivalbox;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

/**
 * Load errors are ignored, and no toast is shown.
 */
final class BbsListErrorListener implements ErrorListener {
	final BbsPage page;

	BbsListErrorListener(BbsPage page) {
		this.page = page;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
	}
}
