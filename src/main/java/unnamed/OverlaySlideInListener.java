package unnamed;

import android.view.animation.Animation;

import com.evmevo.android.meme.NavActivity;

/**
 * End of the overlay's slide-in. The start page was set before the page listener, so no
 * onPageSelected came for it; this makes it the active page (its video loop and the header like
 * icon).
 */
public class OverlaySlideInListener implements Animation.AnimationListener {
    final NavActivity activity;

    public OverlaySlideInListener(NavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Skipped when the overlay was closed again before the slide-in ended.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.mCurrentPagerAdapter != null) {
            activity.setItemActive(activity.mPostViewPager.getCurrentItem());
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
