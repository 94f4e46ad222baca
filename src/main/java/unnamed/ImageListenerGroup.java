/*
 * Fans one progress event out to several listeners, with one group per id. The groups live in a
 * static weak-keyed map, so an entry lasts only while its id string is strongly held elsewhere.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class ImageListenerGroup implements ProgressListener {
    public static WeakHashMap<String, ImageListenerGroup> instances
            = new WeakHashMap<String, ImageListenerGroup>();

    private ArrayList<ProgressListener> listeners;

    /**
     * The same id returns the same group for as long as its key stays reachable; after that, a new
     * empty group is made.
     */
    public static ImageListenerGroup getInstance(String id) {
        if (!instances.containsKey(id)) {
            ImageListenerGroup group = new ImageListenerGroup();
            instances.put(id, group);
            return group;
        }

        return instances.get(id);
    }

    public ImageListenerGroup() {
        listeners = new ArrayList<ProgressListener>();
    }

    public ImageListenerGroup addListener(ProgressListener l) {
        listeners.add(l);
        return this;
    }

    @Override
    public void onProgress(String url, View view, int current, int total) {

        // The size is read once, so listeners added during dispatch are not reached in this pass.
        // Null entries are skipped.
        for (int i = 0, z = listeners.size(); i < z; i++) {
            ProgressListener l = listeners.get(i);
            if (l != null) {
                l.onProgress(url, view, current, total);
            }
        }

    }
}
