package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;

final class BbsRefreshRequest extends JsonObjectRequest {
	final BbsPage page;

	BbsRefreshRequest(BbsPage page, String url, Listener listener,
			ErrorListener errorListener) {

		super(0, url, (String) null, listener, errorListener);

		this.page = page;
	}
	
	@Override
	public final RetryPolicy getRetryPolicy() {

		// A new policy on every call: 2000 ms per attempt, up to 10 retries, and a multiplier of
		// 1.0 keeps each attempt at 2000 ms.
		return new DefaultRetryPolicy(2000, 10, 1.0F);
	}
}
