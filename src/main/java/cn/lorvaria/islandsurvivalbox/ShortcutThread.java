/*
 * Thread that waits 3 seconds, checks for the shortcut outside the handler's thread, stores the
 * result on the page, and then posts ShortcutTask to act on it.
 */
package cn.lorvaria.islandsurvivalbox;

import android.os.Message;

import cn.lorvaria.islandsurvivalbox.util.DebugLog;

final class ShortcutThread extends Thread
{

	ShortcutThread(MainPage mainPage)
	{
		page = mainPage;
	}

	public final void run()
	{
		try
		{
			sleep(3000L);
		} catch (InterruptedException e)
		{
			DebugLog.logException(e);
		}
		// The flag is set before posting, so ShortcutTask reads this fresh value.
		page.shortcutExists = page.hasShortcut();
		Message message = Message.obtain();
		message.obj = new ShortcutTask(this);
		page.handler.sendMessage(message);
	}

	final MainPage page;
}
