package cn.lorvaria.islandsurvivalbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

final class GiftRequest extends JsonObjectRequest
{

	GiftRequest(MyGiftActivity mygiftactivity, String s, Listener responselistener, ErrorListener errorlistener)
	{
		// Method code 0 and a null body are passed to the base request.
		super(0, s, (String) null, responselistener, errorlistener);
		activity = mygiftactivity;
	}

	public final RetryPolicy getRetryPolicy()
	{
		// A new policy is built on every call, with the values 2000, 10 and 1.0F in the policy's
		// own argument order.
		return new DefaultRetryPolicy(2000, 10, 1.0F);
	}

	final MyGiftActivity activity;
}
