package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.DefaultRetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.RetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.p;
import cn.lorvaria.islandsurvivalbox.volly.q;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.JsonObjectRequest;

final class CardBoxRequest extends JsonObjectRequest {
	final CardBoxLoadTask task;

	CardBoxRequest(final CardBoxLoadTask task, final String url,
			final q responseListener,
			final p errorListener) {
		// Method 0 is a GET in Volley. No request body is sent.
		super(0, url, null, responseListener, errorListener);
		this.task = task;
	}

	@Override
	public final RetryPolicy getRetryPolicy() {
		// Starts with a 2000 ms timeout, allows at most 10 retries and uses backoff multiplier
		// 1.0. The error listener fires only once the retries are used up.
		return new DefaultRetryPolicy(2000, 10, 1.0f);
	}
}
