package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Next-page JSON request with a null body. Only the retry policy differs from the base request.
 */
final class GiftPageScrollRequest extends JsonObjectRequest {

	GiftPageScrollRequest(GiftPageScrollListener scrollListener, String url, Listener response, ErrorListener error) {
		super(url, null, response, error);
		this.scrollListener = scrollListener;
	}

	final GiftPageScrollListener scrollListener;

	// One policy for the request, so the retries run out: 2000 ms initial timeout, 10 retries,
	// backoff multiplier 1.0.
	private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

	@Override
	public RetryPolicy getRetryPolicy() {
		return retryPolicy;
	}
}
