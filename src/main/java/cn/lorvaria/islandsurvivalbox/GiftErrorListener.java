package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.volly.ErrorListener;
import cn.lorvaria.islandsurvivalbox.volly.VolleyError;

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
