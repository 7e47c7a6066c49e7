package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class GiftRequest extends JsonObjectRequest
{

	GiftRequest(MyGiftActivity activity, String url, Listener responseListener, ErrorListener errorListener)
	{
		// A GET with a null body.
		super(Request.Method.GET, url, (String) null, responseListener, errorListener);
		this.activity = activity;
	}

	// One policy for the request (2000, 10 and 1.0F in the policy's own argument order), so the
	// retries run out and the error listener fires.
	private final RetryPolicy retryPolicy = new DefaultRetryPolicy(2000, 10, 1.0F);

	public final RetryPolicy getRetryPolicy()
	{
		return retryPolicy;
	}

	final MyGiftActivity activity;
}
