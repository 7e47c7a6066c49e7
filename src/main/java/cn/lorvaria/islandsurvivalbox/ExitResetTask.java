package cn.lorvaria.islandsurvivalbox;

import java.util.TimerTask;

final class ExitResetTask extends TimerTask
{

	ExitResetTask(MainPage mainpage)
	{
		page = mainpage;
	}

	public final void run()
	{
		// Clears the static exitPending flag when the timer fires.
		MainPage.exitPending = false;
	}

	final MainPage page;
}
