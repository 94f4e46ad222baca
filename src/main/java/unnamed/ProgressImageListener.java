/*
 * Bridges image-loader events to an item's progress callback and to the holder's progress bar. A
 * start reports to the callback and shows a determinate bar at 0 of 100, unless the item turns
 * progress off. Completion, failure and cancellation each report the finish and hide the bar.
 * Completion also invalidates the target view. Holder, view and item are held weakly, so each step
 * tolerates their loss.
 */
package unnamed;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

public class ProgressImageListener implements ImageLoadingListener {

    protected WeakReference<ItemViewHolder> holderRef;
    protected WeakReference<View> viewRef;
    protected WeakReference<MediaItem> itemRef;

    private ProgressImageListener(ItemViewHolder holder, View view, MediaItem item) {
        holderRef = new WeakReference<ItemViewHolder>(holder);
        viewRef = new WeakReference<View>(view);
        itemRef = new WeakReference<MediaItem>(item);
    }

    /**
     * Only the holder, view and item are kept.
     */
    public ProgressImageListener(ItemViewHolder holder, View view, MediaItem item, ViewHideRunnable marker) {
        this(holder, view, item);
    }

    private ProgressBar getProgressBar() {
        ItemViewHolder holder = holderRef.get();
        return holder != null ? holder.progressBar : null;
    }

    private void showProgress(boolean indefinite) {

        MediaItem item = itemRef.get();
        // If the item has been collected, the bar is shown anyway; only a live item with
        // showProgress false suppresses it.
        boolean show = item == null || item.showProgress;

        if (!show) {
            return;
        }

        ProgressBar progressBar = getProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            // Determinate mode resets the range to 0 of 100, so leftover values from an earlier
            // load are not shown.
            if (!indefinite) {
                progressBar.setMax(100);
                progressBar.setProgress(0);
            }
            progressBar.setIndeterminate(indefinite);
        }
    }

    private void hideProgress() {
        ProgressBar progressBar = getProgressBar();
        if (progressBar != null) {
            // INVISIBLE keeps the bar's layout space, so surrounding views do not shift.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void notifyEnd() {
        MediaItem item = itemRef.get();
        if (item != null) {
            item.callback.onFinish();
        }
    }

    private void notifyStart() {
        MediaItem item = itemRef.get();
        if (item != null) {
            item.callback.onStart();
        }
    }

    @Override
    public void onLoadingStarted(String uri, View view) {
        notifyStart();
        showProgress(false);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        notifyEnd();
        hideProgress();

        View target = viewRef.get();
        if (target != null) {
            // postInvalidate makes the view redraw with the new bitmap, from any thread.
            target.postInvalidate();
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        notifyEnd();
        hideProgress();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        notifyEnd();
        hideProgress();
    }
}
