package cn.lorvaria.islandsurvivalbox;

import java.lang.reflect.Field;

/**
 * Robolectric runs each test in a fresh application but keeps static fields: the database helpers
 * would still hold the last test's database (and its write lock). Robolectric uses this class in
 * place of MainApplication, so each test starts with none.
 */
public class TestMainApplication extends MainApplication {

	@Override
	public void onCreate() {
		try {
			for (String[] f : new String[][] { { "DBHelper", "sharedInstance" }, { "AdvertDao", "dbHelper" },
					{ "CollectDao", "dbHelper" }, { "CollectDao", "collectDao" } }) {
				Field field = Class.forName("cn.lorvaria.islandsurvivalbox.dao." + f[0]).getDeclaredField(f[1]);
				field.setAccessible(true);
				field.set(null, null);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		super.onCreate();
	}
}
