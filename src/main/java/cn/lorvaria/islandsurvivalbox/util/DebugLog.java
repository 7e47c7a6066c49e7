/*
 * Static wrappers that write to the Android log under one shared tag, at debug, error, warning and
 * info levels.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.util.Log;

public final class DebugLog
{
	private static final String TAG = "islandsurvivalbox";

	public static void log(Object message)
	{
		// String.valueOf turns a null message into the text null instead of passing null to Log.
		Log.d(TAG, String.valueOf(message));
	}

	public static void error(String msg)
	{
		Log.e(TAG, msg);
	}

	public static void logException(Exception e)
	{
		Log.w(TAG, e);
	}

	public static void logMessage(String msg)
	{
		Log.i(TAG, msg);
	}
}
