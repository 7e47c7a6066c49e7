package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.volly.DefaultRetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.ErrorListener;
import cn.lorvaria.islandsurvivalbox.volly.Listener;
import cn.lorvaria.islandsurvivalbox.volly.RetryPolicy;
import cn.lorvaria.islandsurvivalbox.volly.toolbox.r;

final class GiftRequest extends r
{

	GiftRequest(MyGiftActivity mygiftactivity, String s, Listener responselistener, ErrorListener errorlistener)
	{
		// Method code 0 and a null body are passed to the base request.
		super(0, s, null, responselistener, errorlistener);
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
