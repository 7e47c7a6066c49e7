package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.DefaultRetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.RetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.p;
import cn.lorvaria.islandsurvivalbox.volly.q;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.JsonObjectRequest;

final class ListLoadRequest extends JsonObjectRequest {
	final ListLoadTask parent;

	ListLoadRequest(final ListLoadTask parent, final String url,
			final q responseListener, final p errorListener) {
		// Method 0 is a GET in Volley, with no request body.
		super(0, url, null, responseListener, errorListener);
		this.parent = parent;
	}

	@Override
	public final RetryPolicy getRetryPolicy() {
		// Starts with a 2000 ms timeout, allows up to 10 retries and uses backoff multiplier 1.0.
		// The error listener fires after the final retry.
		return new DefaultRetryPolicy(2000, 10, 1.0f);
	}
}
