package unnamed;

import com.evmevo.android.meme.controller.TabBarController;

/**
 * Runs once, 200 ms after the tab bar is first set up, when the tab fragments are in place: draws
 * the strip for the current tab and tells the tabs which one is selected.
 */
public class TabBarRefreshTask implements Runnable {
    final TabBarController controller;

    public TabBarRefreshTask(TabBarController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        TabBarController.getTabStrip(controller).refreshTabs();
        TabBarController.postInitialStateFor(controller);
    }
}
