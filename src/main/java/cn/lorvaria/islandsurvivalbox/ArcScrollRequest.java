package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * GET request (method 0) with no JSON body and a longer retry policy.
 */
final class ArcScrollRequest extends JsonObjectRequest {
	final ArcScrollListener owner;

	ArcScrollRequest(final ArcScrollListener arcScrollListener, String url,
			Response.Listener responseListener, Response.ErrorListener errorListener) {
		super(Method.GET, url, (String) null, responseListener, errorListener);
		owner = arcScrollListener;
	}

	// One policy for the request's life, so the retries Volley counts on it run out.
	private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

	/**
	 * The request's one policy: 2000 ms initial timeout, up to 10 retries, backoff
	 * multiplier 1.0.
	 */
	@Override
	public final RetryPolicy getRetryPolicy() {
		return retryPolicy;
	}
}
