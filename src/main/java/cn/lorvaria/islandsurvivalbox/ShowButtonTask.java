package cn.lorvaria.islandsurvivalbox;

import android.widget.Button;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ShowButtonTask
	implements UiTask
{

	ShowButtonTask(AdButtonDelayRunnable adbuttondelayrunnable, Button button)
	{
		parent = adbuttondelayrunnable;
		button2 = button;
	}

	public final void exec()
	{
		// 0 is View.VISIBLE; this runs on the page handler after the delay.
		button2.setVisibility(0);
	}

	final AdButtonDelayRunnable parent;
	private final Button button2;
}
