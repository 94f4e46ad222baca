package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Int values in the app's default shared preferences.
 */
public class PrefsHelper {

    /**
     * -1 when the key was never stored, which matches no version code.
     */
    public static int getInt(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, -1);
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
