/*
 * UI task posted by ShortcutThread that adds the shortcut only when the page's shortcutExists flag
 * is false.
 */
package cn.lorvaria.islandsurvivalbox;

import cn.lorvaria.islandsurvivalbox.util.UiTask;

final class ShortcutTask
	implements UiTask
{

	ShortcutTask(ShortcutThread shortcutThread)
	{
		thread = shortcutThread;
	}

	public final void exec()
	{
		if (!thread.page.shortcutExists)
		{
			thread.page.addShortcut();
		}
	}

	final ShortcutThread thread;
}
