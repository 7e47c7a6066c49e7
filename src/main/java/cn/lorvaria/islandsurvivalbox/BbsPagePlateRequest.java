package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;

final class BbsPagePlateRequest extends JsonObjectRequest {
	final BbsPage page;
	private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

	BbsPagePlateRequest(BbsPage page, String url, Listener listener,
			ErrorListener errorListener) {

		super(Method.GET, url, (String) null, listener, errorListener);

		this.page = page;
	}
	
	@Override
	public final RetryPolicy getRetryPolicy() {

		// One policy for every attempt, so its 10 retries run out: 2000 ms at first, backoff
		// multiplier 1.0.
		return retryPolicy;
	}
}
