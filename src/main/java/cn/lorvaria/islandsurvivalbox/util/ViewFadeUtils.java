/*
 * Shrinks a view to 80% and half opacity, then runs the callback after FadeEndListener restores
 * the view.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.view.View;

public final class ViewFadeUtils {

	public static void animateAndThen(View view, ViewClickCallback listener) 
	{
		com.nineoldandroids.view.ViewPropertyAnimator.animate(view)
		.scaleX(0.8f)
		.scaleY(0.8f)
		.alpha(0.5f)
		.setListener(new FadeEndListener(view, listener));

	}
}
