package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class ScrollLoadRequest extends JsonObjectRequest {
	private final NewsListScrollListener parent;

	ScrollLoadRequest(NewsListScrollListener parent, String urlStr,
			Response.Listener responseListener, Response.ErrorListener errorListener) {
		// There is no request body.
		super(Method.GET, urlStr, (String) null, responseListener,
				errorListener);
		this.parent = parent;
	}

	// One policy for the request's life, so the retries Volley counts on it run out.
	private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0f);

	@Override
	public RetryPolicy getRetryPolicy() {
		// The request's one policy: a 2000 ms timeout, up to 10 retries, and a 1.0 multiplier that
		// keeps the timeout flat.
		return retryPolicy;
	}
}
