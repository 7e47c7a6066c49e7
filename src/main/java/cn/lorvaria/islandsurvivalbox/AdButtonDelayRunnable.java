/*
 * Background runnable that waits 1.5 seconds and then posts a ShowButtonTask through the main
 * page's handler, so the close button is shown on that handler's thread.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;
import android.widget.Button;

final class AdButtonDelayRunnable
	implements Runnable
{

	AdButtonDelayRunnable(AdImageResponse imageResponse, Button button)
	{
		parent = imageResponse;
		closeButton = button;
	}

	public final void run()
	{
		try
		{
			Thread.sleep(1500L);
		} catch (InterruptedException e)
		{
			// An interrupted sleep is only logged, and the button task is still posted, just
			// sooner.
			e.printStackTrace();
		}
		Message message = Message.obtain();
		message.obj = new ShowButtonTask(this, closeButton);
		parent.parent.page.handler.sendMessage(message);
	}

	final AdImageResponse parent;
	private final Button closeButton;
}
