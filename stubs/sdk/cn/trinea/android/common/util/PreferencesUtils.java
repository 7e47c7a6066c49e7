// Stand-in for the trinea Android common library (not served): values in one SharedPreferences
// file.
package cn.trinea.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "preferences_utils";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** The value, or -1 when there is none. */
    public static int getInt(Context context, String key) {
        return preferences(context).getInt(key, -1);
    }

    /** The value, or null when there is none. */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static boolean putInt(Context context, String key, int value) {
        return preferences(context).edit().putInt(key, value).commit();
    }

    public static boolean putString(Context context, String key, String value) {
        return preferences(context).edit().putString(key, value).commit();
    }
}
