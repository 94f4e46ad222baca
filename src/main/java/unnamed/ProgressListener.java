package unnamed;

import android.view.View;

/**
 * Hears the bytes loaded so far of an image shown in a view, in the form of the image loader's
 * progress callback.
 */
public interface ProgressListener {
    void onProgress(String url, View view, int current, int total);
}
