package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class PageAdShowTask
	implements UiTask
{

	PageAdShowTask(AdLoaderRunnable loaderRunnable)
	{
		runnable = loaderRunnable;
	}

	public final void exec()
	{
		// Reads the static pageAd when the task runs, not when it was posted.
		MainPage.showAdLayout(runnable.page, MainApplication.pageAd);
	}

	final AdLoaderRunnable runnable;
}
