/*
 * When the press animation ends, restores the view's scale and alpha to 1, then calls the optional
 * click callback, so the callback sees the view back in its normal state.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

final class FadeEndListener extends com.nineoldandroids.animation.AnimatorListenerAdapter 
{
	private final View targetView;
	private final ViewClickCallback listener;

	FadeEndListener(View view,  ViewClickCallback callback) 
	{
		this.targetView = view;
		this.listener = callback;
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) 
	{
		reset(targetView);
		
		if (listener != null)
		{
			listener.onClick(targetView);
		}

		super.onAnimationEnd(animation);
	}

	/**
	 * Undoes the 0.8 scale and 0.5 alpha that ViewFadeUtils applies.
	 */
	private static void reset(View view) 
	{
		com.nineoldandroids.view.ViewHelper.setScaleX(view, 1f);
		com.nineoldandroids.view.ViewHelper.setScaleY(view, 1f);
		com.nineoldandroids.view.ViewHelper.setAlpha(view, 1f);
	}
	
}
