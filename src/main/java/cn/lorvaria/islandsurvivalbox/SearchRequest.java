package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;

final class SearchRequest extends JsonObjectRequest {
	final SearchTextWatcher parent;

	SearchRequest(final SearchTextWatcher parent, final String url,
			final Listener responseListener, final ErrorListener errorListener) {
		// No request body.
		super(Method.GET, url, (String) null, responseListener, errorListener);
		this.parent = parent;
	}

	// One policy for the request's life, so the retries Volley counts on it run out.
	private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0f);

	@Override
	public final RetryPolicy getRetryPolicy() {
		// Starts with a 2000 ms timeout, allows at most 10 retries and uses backoff multiplier
		// 1.0. The error listener fires after the last retry.
		return retryPolicy;
	}
}
