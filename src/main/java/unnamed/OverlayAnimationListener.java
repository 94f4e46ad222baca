/*
 * Animation listener that tears down the post overlay once its exit animation finishes. It hides
 * the container, detaches the pager and its listeners, and then posts LeaveOverlayEvent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.evmevo.android.meme.NavActivity;
import com.evmevo.android.meme.otto.LeaveOverlayEvent;

public class OverlayAnimationListener implements Animation.AnimationListener {
    final NavActivity activity;
    final ViewGroup overlayContainer;

    public OverlayAnimationListener(NavActivity activity_, ViewGroup overlayContainer_) {
        activity = activity_;
        overlayContainer = overlayContainer_;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The container stays visible until the animation ends and is hidden only then.
        overlayContainer.setVisibility(View.GONE);
        // With mCurrentPagerAdapter null, OverlayLikeClickListener and PostPageChangeListener skip
        // their per-page work.
        activity.mCurrentPagerAdapter = null;
        if (activity.mPostViewPager != null) {
            activity.mPostViewPager.setAdapter(null);
            activity.mPostViewPager.setOnPageChangeListener(null);
        }
        if (activity.mPostListUpdateEventListener != null) {
            activity.mPostListUpdateEventListener.unregister();
            activity.mPostListUpdateEventListener = null;
        }
        activity.mSwipePostListEventListener.setAdapter(null);
        // Posted last, on the default bus, so subscribers see the overlay fully torn down.
        activity.appController.post(new LeaveOverlayEvent());
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
