package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.VolleyError;
import cn.lorvaria.islandsurvivalbox.volly.p;

/**
 * Load errors are ignored, and no toast is shown.
 */
final class BbsListErrorListener implements p {
	final BbsPage page;

	BbsListErrorListener(BbsPage page) {
		this.page = page;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
	}
}
