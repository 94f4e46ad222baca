package unnamed;

import android.support.v4.app.FragmentManager;

import com.evmevo.android.meme.controller.TabBarController;

/**
 * Watches a tab container's child back stack. Each change puts another fragment on top of the
 * tab, so a refresh request goes to the tab bar controller on the "tabbar" channel.
 */
public class TabBackStackListener implements FragmentManager.OnBackStackChangedListener {
    final TabBarController.ContainerFragment fragment;

    public TabBackStackListener(TabBarController.ContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackStackChanged() {
        AppController.getInstance().postTabbar(new RefreshRequestEvent());
    }
}
