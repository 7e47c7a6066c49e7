/*
 * Shows text as a short-duration toast in the given context.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息工具类
 * 
 */
public final class ToastUtils 
{
	public static void show(Context context, CharSequence text)
	{
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
