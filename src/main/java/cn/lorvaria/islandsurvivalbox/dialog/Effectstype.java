package cn.lorvaria.islandsurvivalbox.dialog;

import cn.lorvaria.islandsurvivalbox.dialog.util.EffectAnimator;

/**
 * How MessageDialog comes in when it is shown.
 */
public enum Effectstype
{
	Slidetop;

	/** A new animator for each show. */
	public EffectAnimator getAnimator()
	{
		return new EffectAnimator();
	}
}
