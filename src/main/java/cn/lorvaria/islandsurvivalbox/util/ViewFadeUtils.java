package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

public final class ViewFadeUtils {

	public static void animateAndThen(View view, ViewClickCallback listener) 
	{
		com.nineoldandroids.view.b.a(view)
		.a()
		.b()
		.c()
		.a(new FadeEndListener(view, listener));

	}
}
