/*
 * Converts density-independent pixels to pixels using the display metrics, truncating the float
 * result, e.g. 3dp at density 1.5 gives 4.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 像素密度工具类
 * 
 */
public final class DensityUtils 
{
	public static int dpToPx(Resources res, int dp)
	{
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
	}
}
