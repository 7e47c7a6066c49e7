package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class GiftErrorListener
	implements ErrorListener
{

	GiftErrorListener(MyGiftActivity mygiftactivity)
	{
		activity = mygiftactivity;
	}

	/**
	 * Every request error shows the same fixed toast; the error details are dropped.
	 */
	public final void onErrorResponse(VolleyError volleyerror)
	{
		Message message = Message.obtain();
		message.obj = new GuideToastTask(this);
		activity.uiHandler.sendMessage(message);
	}

	final MyGiftActivity activity;
}
