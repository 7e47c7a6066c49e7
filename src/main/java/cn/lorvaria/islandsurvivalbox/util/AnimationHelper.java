package cn.lorvaria.islandsurvivalbox.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class AnimationHelper 
{
	public static void playFadeIn(View view, Context context)
	{
		Animation anim = AnimationUtils.loadAnimation(context, 2130968590);
		anim.setFillAfter(true); //动画停在最终状态
		view.startAnimation(anim); 
	}
}
