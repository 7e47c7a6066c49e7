package cn.lorvaria.islandsurvivalbox.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Slides a view down into place from above while fading it in.
 */
public class EffectAnimator
{
	private long duration = 300;

	public void setDuration(long duration)
	{
		this.duration = duration;
	}

	public void start(View view)
	{
		AnimatorSet set = new AnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(view, "translationY", -300f, 0f),
				ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
		set.setDuration(duration);
		set.start();
	}
}
