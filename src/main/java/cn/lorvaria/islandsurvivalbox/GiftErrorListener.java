/*
 * Volley error listener for gift requests. It ignores the error details and posts a GuideToastTask
 * to the activity's UI handler, so the toast is shown on that handler's thread.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class GiftErrorListener
	implements ErrorListener
{

	GiftErrorListener(MyGiftActivity activity)
	{
		this.activity = activity;
	}

	public final void onErrorResponse(VolleyError error)
	{
		Message message = Message.obtain();
		message.obj = new GuideToastTask(this);
		activity.uiHandler.sendMessage(message);
	}

	final MyGiftActivity activity;
}
