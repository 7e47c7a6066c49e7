package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

final class FadeEndListener extends com.nineoldandroids.animation.c 
{
	private final View targetView;
	private final ViewClickCallback listener;

	FadeEndListener(View view,  ViewClickCallback callback) 
	{
		this.targetView = view;
		this.listener = callback;
	}

	@Override
	public void a(com.nineoldandroids.animation.a animation) 
	{
		reset(targetView);
		
		if (listener != null)
		{
			listener.onClick(targetView);
		}

		super.a(animation);
	}

	private static void reset(View view) 
	{
		com.nineoldandroids.view.a.g(view, 1f);
		com.nineoldandroids.view.a.h(view, 1f);
		com.nineoldandroids.view.a.a(view, 1f);
	}
	
}
