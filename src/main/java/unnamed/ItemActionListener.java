/*
 * Callback for an action on a media item, given the anchor view, the item and its viewer.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.lib.widget.universalimageview.UniversalImageView;

public interface ItemActionListener {
    public void onAction(View anchor, MediaItem item, UniversalImageView viewer);
}
