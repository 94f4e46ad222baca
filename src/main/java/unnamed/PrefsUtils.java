package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Long and string values in the app's default shared preferences, e.g. a cached response and the
 * time it was fetched.
 */
public class PrefsUtils {

    /**
     * 0 when the key was never stored, so a never-fetched list counts as stale.
     */
    public static long getLong(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    /**
     * Null when the key was never stored.
     */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
