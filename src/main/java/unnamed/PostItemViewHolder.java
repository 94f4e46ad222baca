/*
 * Holds a grid row's views for PostGridAdapter so a recycled row can be rebound without new
 * lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.evmevo.android.lib.widget.CustomRatioAsyncImageView;
import com.evmevo.android.lib.widget.HighlightableImageButton;

class PostItemViewHolder {
    /**
     * The adapter that built this holder, fixed when it is created.
     */
    final PostGridAdapter owner;
    CustomRatioAsyncImageView image;
    HighlightableImageButton likeButton;
    View shareButton;
    View useButton;
    View gifBadge;
    ProgressBar progress;

    PostItemViewHolder(PostGridAdapter owner) {
        this.owner = owner;
    }
}
