/*
 * UI task that sets the stored close button to VISIBLE, finishing the delayed reveal that
 * AdImageResponse starts.
 */
package cn.lorvaria.islandsurvivalbox;

import android.view.View;
import android.widget.Button;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ShowButtonTask
	implements UiTask
{

	ShowButtonTask(AdButtonDelayRunnable delayRunnable, Button button)
	{
		parent = delayRunnable;
		closeButton = button;
	}

	public final void exec()
	{
		// This runs on the page handler after the delay.
		closeButton.setVisibility(View.VISIBLE);
	}

	final AdButtonDelayRunnable parent;
	private final Button closeButton;
}
