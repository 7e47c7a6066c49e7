package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;

final class CardBoxRequest extends JsonObjectRequest {
	final CardBoxLoadTask task;

	CardBoxRequest(final CardBoxLoadTask task, final String url,
			final Listener responseListener,
			final ErrorListener errorListener) {
		// A GET; no request body is sent.
		super(Request.Method.GET, url, (String) null, responseListener, errorListener);
		this.task = task;
	}

	// Starts with a 2000 ms timeout, allows at most 10 retries and uses backoff multiplier 1.0.
	// One policy for the request, so the retries run out and the error listener fires.
	private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0f);

	@Override
	public final RetryPolicy getRetryPolicy() {
		return retryPolicy;
	}
}
