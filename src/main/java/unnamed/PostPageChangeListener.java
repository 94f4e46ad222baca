package unnamed;

import android.support.v4.view.ViewPager;
import com.evmevo.android.meme.NavActivity;
import com.evmevo.android.meme.otto.RequestOverlayEvent;

public class PostPageChangeListener implements ViewPager.OnPageChangeListener {
    final NavActivity activity;
    final RequestOverlayEvent event;

    public PostPageChangeListener(NavActivity activity, RequestOverlayEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int position) {
        event.postList.onPositionChanged(position);
        // Asks for the overlay list's next page when the selected page is within the last five. For
        // example, with size 20 this fires on positions 15 to 19.
        if (position + 6 > event.postList.size()) {
            event.postList.requestLoadMore();
        }
        // Skipped once the adapter has been dropped on overlay close.
        if (this.activity.mCurrentPagerAdapter != null) {
            this.activity.setItemActive(position);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }
}
