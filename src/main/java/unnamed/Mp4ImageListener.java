/*
 * Tracks the still-image load for an mp4 item and clears the viewer's loading state when that load
 * completes. At construction it tags the holder's gif view with the mp4 URI. On completion it acts
 * only if the tag still equals its own URI, so a holder since reused for another mp4 is left
 * alone. The holder and viewer are held weakly, and each step checks that they still exist.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.evmevo.android.lib.widget.universalimageview.UniversalImageView;
import com.evmevo.android.memeful.R;

import java.lang.ref.WeakReference;

public class Mp4ImageListener extends ProgressImageListener {
    private String mp4Uri;
    private WeakReference<UniversalImageView> viewerRef;

    private Mp4ImageListener(
            ItemViewHolder holder, 
            String mp4Uri, 
            UniversalImageView view, 
            MediaItem item) {
        
        // The target view passed up is null, so the parent's invalidate on completion does nothing
        // here.
        super(holder, null, item, null);
        this.mp4Uri = mp4Uri;
        viewerRef = new WeakReference<UniversalImageView>(view);
        // A later listener for the same holder overwrites this tag, which makes this listener's
        // completion check fail.
        holder.gifView.setTag(R.id.universal_image_view_mp4_uri, mp4Uri);
    }

    public Mp4ImageListener(
            ItemViewHolder holder,
            String mp4Uri,
            UniversalImageView view,
            MediaItem item,
            ViewHideRunnable marker) {

        this(holder, mp4Uri, view, item);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The parent first reports the finish to the item's callback and hides the progress bar.
        super.onLoadingComplete(imageUri, view, loadedImage);

        ItemViewHolder holder = holderRef.get();
        if (holder != null) {

            View gifView = holder.gifView;
            if (gifView != null) {
                UniversalImageView viewer = viewerRef.get();
                if (viewer != null) {
                    // The tag is compared with equals, so only a matching URI clears the loading
                    // state.
                    Object tag = gifView.getTag(R.id.universal_image_view_mp4_uri);
                    if (tag != null && tag instanceof String) {
                        String uri = (String) tag;
                        if (uri.equals(mp4Uri)) {
                            UniversalImageView.setLoadingState(viewer, false);
                        }
                    }
                }
            }
        }
    }
}
