/*
 * Callback run when a view is bound to a media item, given the item and its viewer.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.lib.widget.universalimageview.UniversalImageView;

public interface ItemBindListener {
    public void onBind(View view, MediaItem item, UniversalImageView viewer);
}
