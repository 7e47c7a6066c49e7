package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class NewsListRequest extends JsonObjectRequest {
	private final NewsListLoadTask parent;

	NewsListRequest(NewsListLoadTask parent, String urlStr,
			Response.Listener responseListener, Response.ErrorListener errorListener) {
		super(0, urlStr, (String) null, responseListener,
				errorListener);
		this.parent = parent;
	}

	@Override
	public RetryPolicy getRetryPolicy() {
		// Created on each call: a 2000 ms timeout, up to 10 retries, and no growth in the timeout.
		return new DefaultRetryPolicy(2000, 10, 1.0f);
	}
}
