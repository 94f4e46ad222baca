package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evmevo.android.meme.controller.TabBarController;

/**
 * The tab pager's adapter. Each page is a container fragment that shows the tab page source's
 * fragment for its position, so every tab keeps its own back stack. The tab strip reads its tab
 * views from the pager's adapter, so this adapter passes the tab page source on.
 */
public class TabPagerAdapter extends BaseFragmentPagerAdapter implements TabPageSource {
    final TabBarController controller;
    final FragmentManager fragmentManager;

    public TabPagerAdapter(TabBarController controller, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.controller = controller;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Called only for a position whose container is not in the fragment manager yet; a restored
     * container brings back its own tab fragment.
     */
    @Override
    public Fragment getItem(int position) {
        TabBarController.ContainerFragment container = new TabBarController.ContainerFragment();
        container.setPendingFragment(TabBarController.getTabProvider(controller).getFragment(position));
        return container;
    }

    @Override
    public int getCount() {
        return TabBarController.getTabProvider(controller).getCount();
    }

    @Override
    public View getView(int position, int selectedPosition, Context context) {
        return TabBarController.getTabProvider(controller).getView(position, selectedPosition, context);
    }

    @Override
    public Fragment getFragment(int position) {
        return TabBarController.getTabProvider(controller).getFragment(position);
    }

    /**
     * The fragment the tab at this position shows, or null while its container or the container's
     * fragment is not there yet.
     */
    public static Fragment getFragmentAt(TabPagerAdapter adapter, int position) {
        return findTabFragment(adapter.fragmentManager, TabBarController.getViewPager(adapter.controller).getId(), position);
    }

    /**
     * The same lookup in a fragment manager before any adapter exists, e.g. right after a
     * recreation restored the containers. They are found by the tag the pager gave them.
     */
    public static Fragment findTabFragment(FragmentManager fragmentManager, int pagerId, int position) {
        Fragment container = fragmentManager.findFragmentByTag(makeFragmentTag(pagerId, position));
        if (container instanceof TabBarController.ContainerFragment) {
            return ((TabBarController.ContainerFragment) container).getTabFragment();
        }
        return null;
    }
}
