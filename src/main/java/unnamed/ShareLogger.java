package unnamed;

import android.util.Log;

/**
 * Debug trace of share-target loading.
 */
public class ShareLogger {

    public static void log() {
        Log.d("SmartShare", "loading share targets");
    }
}
