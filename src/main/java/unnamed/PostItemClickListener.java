/*
 * Click handler for the buttons and image of grid rows. The view id picks the action: open the
 * overlay, toggle a like, share, or use a post. Each action except the image tap also logs
 * analytics with the adapter's key.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.lib.widget.HighlightableImageButton;
import com.evmevo.android.meme.otto.RequestOverlayEvent;
import com.evmevo.android.meme.post.PostItemViewModel;
import com.evmevo.android.meme.post.event.UsePostItemEvent;
import com.evmevo.android.memeful.R;

class PostItemClickListener implements View.OnClickListener {
    final PostGridAdapter adapter;

    PostItemClickListener(PostGridAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image:
                // The image tag is the row position set in PostGridAdapter.getView, so the overlay
                // opens at that post of the adapter's list.
                PostGridAdapter.appController.post(new RequestOverlayEvent(adapter.items, (Integer)view.getTag()));
                break;

            case R.id.btn_like: {
                    HighlightableImageButton btn = (HighlightableImageButton) view;
                    // The button highlight flips before the model toggles, so the button changes
                    // at once without waiting for a rebind.
                    btn.setHighlighted(!btn.isHighlighted());
                    PostItemViewModel post = (PostItemViewModel) view.getTag();
                    post.toggleLike();
                    // Reads the state after the toggle, so liking logs a like and un-liking logs
                    // an unlike.
                    if (post.isLiked()) {
                        AnalyticsTracker.logLikePost(adapter.analyticsKey);
                    } else {
                        AnalyticsTracker.logUnlikePost(adapter.analyticsKey);
                    }
                }
                break;

            case R.id.btn_share: {
                    PostItemViewModel post = (PostItemViewModel) view.getTag();
                    adapter.sharePost(post);
                }
                break;

            case R.id.btn_use: {
                    PostItemViewModel post = (PostItemViewModel) view.getTag();
                    // Use events go to the adapter's channel, the same channel share events
                    // use.
                    PostGridAdapter.appController.postOnChannel(adapter.channelKey, new UsePostItemEvent(post));
                    AnalyticsTracker.logUsePost(adapter.analyticsKey);
                }
                break;
        }
    }
}
