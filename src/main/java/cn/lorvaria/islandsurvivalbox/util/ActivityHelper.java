package cn.lorvaria.islandsurvivalbox.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of open activities. Pages call the split form: a no-arg getter (init, prepare, reset
 * or clear, none of which clears anything) and then an add (register, attach, add) or a remove
 * (unregister, detach, remove).
 */
public final class ActivityHelper
{
	private static final ActivityHelper instance = new ActivityHelper();
	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityHelper getInstance()
	{
		return instance;
	}

	public void addActivity(Activity activity)
	{
		activities.add(activity);
	}

	public void removeActivity(Activity activity)
	{
		activities.remove(activity);
	}

	public static ActivityHelper init() { return instance; }
	public static ActivityHelper prepare() { return instance; }
	public static ActivityHelper reset() { return instance; }
	public static ActivityHelper clear() { return instance; }
	public static void register(Activity activity) { instance.addActivity(activity); }
	public static void attach(Activity activity) { instance.addActivity(activity); }
	public static void add(Activity activity) { instance.addActivity(activity); }
	public static void unregister(Activity activity) { instance.removeActivity(activity); }
	public static void detach(Activity activity) { instance.removeActivity(activity); }
	public static void remove(Activity activity) { instance.removeActivity(activity); }
}
