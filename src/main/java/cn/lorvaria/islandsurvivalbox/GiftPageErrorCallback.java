package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.ErrorListener;
import cn.lorvaria.islandsurvivalbox.volly.VolleyError;

final class GiftPageErrorCallback implements ErrorListener {

	GiftPageErrorCallback(GiftPage page2) {
		page = page2;
	}

	final GiftPage page;

	@Override
	public void onErrorResponse(VolleyError volleyerror)

	{
		// Any request error falls back to GiftPage.reloadPage, as the offline path does.
		GiftPage.reloadPage(page);
	}

}
