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
	public static void register(Activity a) { instance.addActivity(a); }
	public static void attach(Activity a) { instance.addActivity(a); }
	public static void add(Activity a) { instance.addActivity(a); }
	public static void unregister(Activity a) { instance.removeActivity(a); }
	public static void detach(Activity a) { instance.removeActivity(a); }
	public static void remove(Activity a) { instance.removeActivity(a); }
}
