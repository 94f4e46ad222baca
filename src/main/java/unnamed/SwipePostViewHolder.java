/*
 * Holds the views of a swipe post row that SwipePostRenderer binds: the still image, the video
 * view, the share row and the copy-link button, looked up by findViews after the base holder's own
 * lookups.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.lib.widget.CustomRatioImageView;
import com.evmevo.android.memeful.R;

public class SwipePostViewHolder extends BasePostViewHolder {

    CustomRatioImageView image;
    View mp4View;
    ViewGroup shareContainer;
    View copyLinkView;

    /**
     * All four view fields stay null until findViews runs on an inflated row.
     */
    protected SwipePostViewHolder() {

    }

    @Override
    public void findViews(View view) {
        super.findViews(view);

        this.image = (CustomRatioImageView) view.findViewById(R.id.image);
        this.mp4View = view.findViewById(R.id.mp4_view);
        this.shareContainer = (ViewGroup) view.findViewById(R.id.share_container);
        // This lookup finds the button added by addShareButtons, so that method must run before
        // findViews.
        this.copyLinkView = view.findViewById(R.id.post_meta_copy_link);
    }
}
