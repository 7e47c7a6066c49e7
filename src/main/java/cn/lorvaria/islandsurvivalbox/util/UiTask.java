package cn.lorvaria.islandsurvivalbox.util;

/**
 * Work posted as a Message's obj to a MainHandler; exec() runs on the main looper.
 */
public interface UiTask
{
	void exec();
}
