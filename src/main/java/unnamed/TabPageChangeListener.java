package unnamed;

import android.support.v4.view.ViewPager;

import com.evmevo.android.meme.controller.TabBarController;

/**
 * Follows the tab pager (the strip passes each change on after redrawing its tabs): a newly
 * selected page posts the tab state with source 1, a change by the user.
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final TabBarController controller;

    public TabPageChangeListener(TabBarController controller) {
        this.controller = controller;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        TabBarController.postTabStateFor(controller, 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
