package cn.lorvaria.islandsurvivalbox;

import java.lang.reflect.Field;

/**
 * Robolectric runs each test in a fresh application but keeps static fields: the database helpers
 * would still hold the last test's database (and its write lock), the message dialog its first
 * context. Robolectric uses this class in place of MainApplication, so each test starts as a fresh
 * process would.
 */
public class TestMainApplication extends MainApplication {

	@Override
	public void onCreate() {
		try {
			for (String[] staticField : new String[][] { { "DBHelper", "sharedInstance" }, { "AdvertDao", "dbHelper" },
					{ "CollectDao", "dbHelper" }, { "CollectDao", "collectDao" }, { "MessageDialog", "instance" } }) {
				String pkg = staticField[0].equals("MessageDialog") ? "dialog." : "dao.";
				Field field = Class.forName("cn.lorvaria.islandsurvivalbox." + pkg + staticField[0]).getDeclaredField(staticField[1]);
				field.setAccessible(true);
				field.set(null, null);
			}
			// The list image loader keeps the request queue it first used, a queue of an earlier test.
			Field loader = IMAGE_CACHE.getClass().getDeclaredField("loader");
			loader.setAccessible(true);
			loader.set(IMAGE_CACHE, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		MainPage.exitPending = false;
		com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
		super.onCreate();
	}
}
