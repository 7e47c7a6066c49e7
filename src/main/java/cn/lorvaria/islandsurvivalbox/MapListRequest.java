package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class MapListRequest extends JsonObjectRequest {
	final MapScrollListener listener;
	private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

	MapListRequest(final MapScrollListener mapscrolllistener, String url,
			Response.Listener responselistener, Response.ErrorListener errorlistener) {
		super(url, null, responselistener, errorlistener);
		listener = mapscrolllistener;
	}

	/**
	 * Same retry settings as the other list requests: 2000 ms initial timeout, up to 10 retries,
	 * multiplier 1.0.
	 */
	@Override
	public final RetryPolicy getRetryPolicy() {
		return retryPolicy;
	}
}
