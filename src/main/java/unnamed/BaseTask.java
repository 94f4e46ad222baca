/*
 * Base for tasks driven by intents. readIntent takes the callback key from an incoming intent, and
 * buildIntent puts that key into each reply intent. Subclasses add their own extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class BaseTask {

    private long callbackKey;


    public void onStart(Context context) {

    }

    public void readIntent(Intent intent) {
        if (intent != null) {
            // A missing extra gives -1; a null intent leaves the key at 0.
            callbackKey = intent.getLongExtra("callback_key", -1L);
        }
    }

    abstract int getType();


    public Intent buildIntent() {
        Intent localIntent = new Intent();
        localIntent.putExtra("callback_key", getCallbackKey());
        return localIntent;
    }


    public abstract String getCacheKey();

    public long getCallbackKey() {
        return this.callbackKey;
    }

    public boolean isSuccess() {
        // Type 0 counts as success; any other type does not.
        return getType() == 0;
    }
}
