package cn.lorvaria.islandsurvivalbox;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class GiftPageErrorCallback implements ErrorListener {

	GiftPageErrorCallback(GiftPage page) {
		this.page = page;
	}

	final GiftPage page;

	@Override
	public void onErrorResponse(VolleyError error)

	{
		// Any request error falls back to postNetworkError, as the offline path does.
		page.postNetworkError();
	}

}
