package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

final class AdLoaderRunnable
	implements Runnable
{

	AdLoaderRunnable(MainPage mainPage)
	{
		page = mainPage;
	}

	public final void run()
	{
		// Posts PageAdShowTask through the page handler so the ad is shown on the handler's thread.
		Message message = Message.obtain();
		message.obj = new PageAdShowTask(this);
		page.handler.sendMessage(message);
	}

	final MainPage page;
}
