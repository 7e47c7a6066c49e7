/*
 * Countdown of 7000 ms, ticking every 1000 ms, that hides the ad layout when it finishes. Ticks do
 * nothing, and a cancelled countdown leaves the layout as it is.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

final class LayoutHideTimer extends CountDownTimer
{

	LayoutHideTimer(MainPage mainPage, RelativeLayout adLayout)
	{
		super(7000L, 1000L);
		page = mainPage;
		layout = adLayout;
	}

	public final void onFinish()
	{
		layout.setVisibility(View.GONE);
	}

	public final void onTick(long millisUntilFinished)
	{
	}

	final MainPage page;
	private final RelativeLayout layout;
}
