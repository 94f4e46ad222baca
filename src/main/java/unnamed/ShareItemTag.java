/*
 * Bundles what a click on a share slot needs: the helper that records recent keys, the action to
 * launch, and the holder and model used to rebuild the share row afterwards. It is stored as the
 * slot view's tag.
 */
package unnamed;

import com.evmevo.android.meme.post.PostItemViewModel;

public class ShareItemTag {
    SmartSharePostHelper shareHelper;
    ActionItem target;
    SwipePostViewHolder holder;
    PostItemViewModel model;

    public ShareItemTag(SmartSharePostHelper shareHelper, ActionItem target, SwipePostViewHolder holder, PostItemViewModel model) {
        this.shareHelper = shareHelper;
        this.target = target;
        this.holder = holder;
        this.model = model;
    }
}
