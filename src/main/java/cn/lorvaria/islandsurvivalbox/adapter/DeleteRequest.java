/*
 * A body-less GET JSON request for deleting a comment, with its own retry policy.
 */
package cn.lorvaria.islandsurvivalbox.adapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class DeleteRequest extends JsonObjectRequest {

	final BbsCommentAdapter adapter;
	/**
	 * Volley's DefaultRetryPolicy with a 2000 ms initial timeout, up to 10 retries and backoff
	 * multiplier 1.0.
	 */
	private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

	DeleteRequest(BbsCommentAdapter CommentAdapter, String url, 
			Listener listener, ErrorListener errorListener) {
		// No body, so all parameters travel in the URL.
		super(Method.GET, url, (String) null, listener, errorListener);
        this.adapter = CommentAdapter;
	}

	/**
	 * Overridden so this policy is returned even if another is set on the request later.
	 */
	@Override
	public RetryPolicy getRetryPolicy() {
		return retryPolicy;
	}
}
