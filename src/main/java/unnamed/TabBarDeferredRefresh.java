package unnamed;

import com.evmevo.android.meme.controller.TabBarController;

/**
 * Runs 200 ms after a later set-up of the tab bar, such as a resume: the tab fragments have
 * registered again by then and learn which tab is selected.
 */
public class TabBarDeferredRefresh implements Runnable {
    final TabBarController controller;

    public TabBarDeferredRefresh(TabBarController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        TabBarController.postInitialStateFor(controller);
    }
}
