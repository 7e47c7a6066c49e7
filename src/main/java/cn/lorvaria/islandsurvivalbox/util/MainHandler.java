package cn.lorvaria.islandsurvivalbox.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the UiTask that each message carries in obj.
 */
public class MainHandler extends Handler
{
	public MainHandler(Looper looper)
	{
		super(looper);
	}

	@Override
	public void handleMessage(Message msg)
	{
		((UiTask) msg.obj).exec();
	}
}
