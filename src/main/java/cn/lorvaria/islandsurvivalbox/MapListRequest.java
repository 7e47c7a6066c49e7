/*
 * JSON request for one page of the map list, tied to the MapScrollListener that issued it.
 */
package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class MapListRequest extends JsonObjectRequest {
	final MapScrollListener listener;
	/**
	 * 2000 ms initial timeout, up to 10 retries, backoff 1.0; one instance keeps Volley's retry
	 * count across attempts.
	 */
	private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

	MapListRequest(final MapScrollListener mapScrollListener, String url,
			Response.Listener responseListener, Response.ErrorListener errorListener) {
		// A null request body makes Volley send this as a GET.
		super(url, null, responseListener, errorListener);
		listener = mapScrollListener;
	}

	@Override
	public final RetryPolicy getRetryPolicy() {
		return retryPolicy;
	}
}
