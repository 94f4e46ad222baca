/*
 * Wires a ViewPager, its sliding tab strip and a TabPageSource together, and reports the current
 * tab's fragment by posting TabStateChangedEvent through the shared AppController. initialize must
 * run before saveState or any posting, since it sets the views and adapter they use. restoreState,
 * if called, must come first, because only the first initialize applies the saved index. The first
 * initialize builds the adapter and listeners, while later calls only schedule a deferred refresh
 * and register again. ContainerFragment holds one child fragment in tabFragmentContainer, swaps it
 * on request and watches the child back stack while resumed.
 */
package com.evmevo.android.meme.controller;

import com.google.common.eventbus.Subscribe;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.lib.widget.PagerSlidingTabStrip;
import com.evmevo.android.meme.otto.TabStateChangedEvent;
import com.evmevo.android.memeful.R;

import unnamed.AppController;
import unnamed.TabBackStackListener;
import unnamed.RefreshRequestEvent;
import unnamed.TabBarDeferredRefresh;
import unnamed.TabBarRefreshTask;
import unnamed.TabPageChangeListener;
import unnamed.TabPagerAdapter;
import unnamed.TabPageSource;

public class TabBarController {

    private Context context;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private TabPageSource tabProvider;
    private TabPagerAdapter adapter;
    private FragmentManager fragmentManager;

    private boolean initialized;

    /**
     * Set by restoreState and read only by the first initialize call.
     */
    private boolean hasRestoredState;
    private int restoredTabIndex;

    private AppController appController = AppController.getInstance();

    public TabBarController() {
        this.initialized = false;
        this.hasRestoredState = false;
        this.restoredTabIndex = 0;
    }

    /**
     * Posts with source code 2, the same code the refresh-request handler uses.
     */
    private void postInitialTabState() {
        postTabState(2);
    }

    private void postTabState(int source) {
        // Looks up the fragment at the current pager position through the adapter. Nothing is
        // posted while that position has no fragment yet.
        Fragment fragment = TabPagerAdapter.getFragmentAt(adapter, viewPager.getCurrentItem());
        if (fragment != null) {
            TabStateChangedEvent event = new TabStateChangedEvent(source, fragment);
            appController.postTabbar(event);
        }
    }

    public static void postInitialStateFor(TabBarController controller) {
        controller.postInitialTabState();
    }

    public static void postTabStateFor(TabBarController controller, int source) {
        controller.postTabState(source);
    }

    public static PagerSlidingTabStrip getTabStrip(TabBarController tabBarController) {
        return tabBarController.tabStrip;
    }

    public static TabPageSource getTabProvider(TabBarController tabBarController) {
        return tabBarController.tabProvider;
    }

    public static ViewPager getViewPager(TabBarController tabBarController) {
        return tabBarController.viewPager;
    }

    public void initialize(Context context, FragmentManager fragmentManager, PagerSlidingTabStrip tabStrip, ViewPager viewPager, TabPageSource tabProvider) {
        this.context = context;
        this.tabStrip = tabStrip;
        this.viewPager = viewPager;
        this.tabProvider = tabProvider;
        // Keeps every page except the current one alive offscreen, so tab fragments survive
        // swiping. With 4 tabs the limit is 3.
        this.viewPager.setOffscreenPageLimit(tabProvider.getCount() - 1);

        // The manager field is replaced on every call, but the adapter built on the first call
        // keeps the manager it was created with.
        this.fragmentManager = fragmentManager;
        if (!initialized) {
            adapter = new TabPagerAdapter(this, fragmentManager);
            this.viewPager.setAdapter(adapter);
            this.tabStrip.setViewPager(viewPager);
            this.tabStrip.setOnPageChangeListener(new TabPageChangeListener(this));

            if (hasRestoredState) {
                // The restored index is applied before the strip is refreshed, so the highlighted
                // tab matches the pager.
                this.viewPager.setCurrentItem(restoredTabIndex);
                this.tabStrip.refreshTabs();
            }

            // Runs TabBarRefreshTask 200 ms later through the tab strip's view message queue.
            tabStrip.postDelayed(new TabBarRefreshTask(this), 200L);

            initialized = true;
        } else {
            // Repeat calls skip rebuilding the adapter and only schedule TabBarDeferredRefresh,
            // with the same 200 ms delay.
            tabStrip.postDelayed(new TabBarDeferredRefresh(this), 200L);
        }

        // Runs on every initialize call, first or repeated, so this controller can receive the
        // @Subscribe event below.
        appController.registerTabbar(this);
    }

    public void restoreState(Bundle savedInstance) {
        if (savedInstance != null) {
            hasRestoredState = true;
            // Falls back to the first tab when the key is absent from the bundle.
            restoredTabIndex = savedInstance.getInt("tab_current_item", 0);
        }
    }

    public void saveState(Bundle bundleToSave) {
        // Writes the same key that restoreState reads. Needs viewPager to have been set by
        // initialize.
        bundleToSave.putInt("tab_current_item", viewPager.getCurrentItem());
    }

    @Subscribe
    public void onTabBackStackChanged(RefreshRequestEvent event) {
        postInitialTabState();
    }

    public static class ContainerFragment extends Fragment {

        /**
         * One listener instance is kept so that onPause removes the same object onResume added.
         */
        private FragmentManager.OnBackStackChangedListener backStackListener = new TabBackStackListener(this);
        /**
         * Holds a fragment handed over before this fragment's activity exists. onActivityCreated
         * shows it later.
         */
        private Fragment pendingFragment;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated without a parent, so the view is not attached here; the fragment framework
            // attaches the returned view.
            return inflater.inflate(R.layout.fragment_container, null, false);
        }

        public Fragment getTabFragment() {
            return getChildFragmentManager().findFragmentById(R.id.tabFragmentContainer);
        }

        public void setPendingFragment(Fragment fragment) {
            pendingFragment = fragment;
        }

        public void showFragment(Fragment fragment, boolean addToBackStack) {
            // Replaces whatever is in the child container. With addToBackStack the replacement can
            // be popped; without it the previous fragment cannot be returned to.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            transaction.replace(R.id.tabFragmentContainer, fragment);
            if (addToBackStack) {
                transaction.addToBackStack(null);
            }

            // commit is asynchronous; the swap takes effect when the child manager next runs its
            // pending transactions.
            transaction.commit();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // The pending fragment is shown once and cleared, and it is not pushed onto the back
            // stack, so back cannot return to the empty container.
            if (pendingFragment != null) {
                showFragment(pendingFragment, false);
                pendingFragment = null;
            }
        }

        @Override
        public void onResume() {
            super.onResume();

            // Attached only while resumed, so back-stack changes made while paused are not
            // reported.
            getChildFragmentManager().addOnBackStackChangedListener(backStackListener);
        }

        @Override
        public void onPause() {
            super.onPause();

            getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
        }
    }
}
