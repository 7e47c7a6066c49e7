/*
 * Timer task that sets MainPage's static exitPending flag back to false when it runs.
 */
package cn.lorvaria.islandsurvivalbox;

import java.util.TimerTask;

final class ExitResetTask extends TimerTask
{

	ExitResetTask(MainPage mainPage)
	{
		page = mainPage;
	}

	public final void run()
	{
		MainPage.exitPending = false;
	}

	final MainPage page;
}
