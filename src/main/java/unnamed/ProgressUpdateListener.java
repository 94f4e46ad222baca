/*
 * Sends byte progress to an item's callback and to the holder's progress bar. The bar's max is the
 * total, its primary value is the current count, and its secondary value is the total. For
 * example, 300 of 1200 fills a quarter of the bar, with the secondary bar full.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

public class ProgressUpdateListener implements ProgressListener {

    private WeakReference<ItemViewHolder> holderRef;
    private WeakReference<MediaItem> itemRef;

    private ProgressUpdateListener(ItemViewHolder holder, MediaItem item) {
        holderRef = new WeakReference<ItemViewHolder>(holder);
        itemRef = new WeakReference<MediaItem>(item);
    }

    /**
     * Only the holder and item are kept.
     */
    public ProgressUpdateListener(ItemViewHolder holder, MediaItem item, ViewHideRunnable marker) {
        this(holder, item);
    }

    private ProgressBar getProgressBar() {
        ItemViewHolder holder = holderRef.get();
        return holder != null ? holder.progressBar : null;
    }

    @Override
    public void onProgress(String url, View view, int progress, int total) {
        MediaItem item = itemRef.get();
        if (item != null) {
            item.callback.onProgress(progress, total);
        }

        ProgressBar progressBar = getProgressBar();
        if (progressBar != null) {
            // The max is set before the progress, so the new value is measured against the new
            // range.
            progressBar.setMax(total);
            progressBar.setProgress(progress);
            progressBar.setSecondaryProgress(total);
        }
    }
}
