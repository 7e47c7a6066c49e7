/*
 * Plays the fade_ins animation resource on a view, loading it through the given context, and keeps
 * the view in the animation's final state afterwards.
 */
package cn.lorvaria.islandsurvivalbox.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.lorvaria.islandsurvivalbox.R;

public final class AnimationHelper 
{
	public static void playFadeIn(View view, Context context)
	{
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_ins);
		anim.setFillAfter(true); //动画停在最终状态
		view.startAnimation(anim); 
	}
}
