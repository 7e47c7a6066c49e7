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

	GiftPageScrollRequest(GiftPageScrollListener scrollListener, String s, Listener response, ErrorListener error) {
		super(s, null, response, error);
		this.scrollListener = scrollListener;
	}

	final GiftPageScrollListener scrollListener;

	@Override
	public RetryPolicy getRetryPolicy() {
		// A new policy on every call: 2000 ms initial timeout, 10 retries, backoff multiplier 1.0.
		DefaultRetryPolicy defaultretrypolicy = new DefaultRetryPolicy(2000,
				10, 1.0F);
		return defaultretrypolicy;
	}
}
