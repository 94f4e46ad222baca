/*
 * Click listener that redraws the overlay page now shown after a like, so its state matches the
 * model.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.NavActivity;

public class OverlayLikeClickListener implements View.OnClickListener {
    final NavActivity activity;

    public OverlayLikeClickListener(NavActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View view) {
        if (activity.mPostViewPager != null) {
            int position = activity.mPostViewPager.getCurrentItem();
            // Finds the page by the "item-" plus position tag that
            // PostPagerAdapter.instantiateItem sets. If the page isn't attached yet, nothing
            // happens.
            View postItem = activity.mPostViewPager.findViewWithTag("item-" + position);
            if ((postItem != null) && (activity.mCurrentPagerAdapter != null)) {
                activity.mCurrentPagerAdapter.refreshView(postItem, position);
            }
        }
    }
}
