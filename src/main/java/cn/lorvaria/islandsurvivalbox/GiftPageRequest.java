package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * First-page JSON request. Same retry settings as GiftPageScrollRequest: one policy per request,
 * 2000 ms, 10 retries, multiplier 1.0.
 */
final class GiftPageRequest extends JsonObjectRequest {

	GiftPageRequest(GiftPage page, String url, Listener response, ErrorListener error) {
		super(url, null, response, error);
		this.page = page;
	}

	final GiftPage page;

	private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

	@Override
	public RetryPolicy getRetryPolicy() {
		return retryPolicy;
	}
}
