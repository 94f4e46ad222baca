package com.evmevo.android.meme.ui;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.evmevo.android.lib.widget.PagerSlidingTabStrip;
import com.evmevo.android.meme.controller.TabBarController;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStopRunnable;
import unnamed.AnalyticsTracker;
import unnamed.AppController;
import unnamed.TabPageSource;

/**
 * Base of the app's screens. It counts the visible activities for the session analytics, keeps
 * a resume flag, hands its lifecycle to the hooks added with addLifecycleHook, and, when a
 * subclass enables tab control, binds its tab strip and pager through a TabBarController.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Activities between onStart and onStop, over the whole app. The first start begins the app
     * session; ActivityStopRunnable ends it when the count falls back to zero.
     */
    public static int sVisibleActivityCount = 0;

    public AppController appController = AppController.getInstance();

    private final List<Application.ActivityLifecycleCallbacks> lifecycleHooks = new ArrayList<Application.ActivityLifecycleCallbacks>();

    private TabBarController tabBarController;

    private boolean inResumeState = false;

    /**
     * Subclasses with tabs return true and supply the three views below.
     */
    public boolean enableTabControl() {
        return false;
    }

    protected TabPageSource getTabBarAdapter() {
        return null;
    }

    protected PagerSlidingTabStrip getTabs() {
        return null;
    }

    protected ViewPager getViewPager() {
        return null;
    }

    /**
     * The hook gets every lifecycle step after the one it was added in.
     */
    public void addLifecycleHook(Application.ActivityLifecycleCallbacks hook) {
        lifecycleHooks.add(hook);
    }

    /**
     * True between onResume and onPause.
     */
    public boolean isInResumeState() {
        return inResumeState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (enableTabControl()) {
            tabBarController = new TabBarController();
            tabBarController.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ++sVisibleActivityCount;
        if (sVisibleActivityCount == 1) {
            AnalyticsTracker.logAppActive("");
            AnalyticsTracker.startAppTimer();
            AnalyticsTracker.startFlurrySession(this);
        }
        for (Application.ActivityLifecycleCallbacks hook : lifecycleHooks) {
            hook.onActivityStarted(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        inResumeState = true;
        // The subclass has built its tab views in onCreate; the controller binds them on the first
        // resume and re-posts the tab state on later ones.
        if (tabBarController != null) {
            tabBarController.initialize(this, getSupportFragmentManager(), getTabs(), getViewPager(), getTabBarAdapter());
        }
        for (Application.ActivityLifecycleCallbacks hook : lifecycleHooks) {
            hook.onActivityResumed(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        inResumeState = false;
        // initialize registers the controller again on the next resume.
        if (tabBarController != null) {
            appController.unregisterTabbar(tabBarController);
        }
        for (Application.ActivityLifecycleCallbacks hook : lifecycleHooks) {
            hook.onActivityPaused(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (Application.ActivityLifecycleCallbacks hook : lifecycleHooks) {
            hook.onActivityStopped(this);
        }
        new ActivityStopRunnable(this).run();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tabBarController != null) {
            tabBarController.saveState(outState);
        }
        for (Application.ActivityLifecycleCallbacks hook : lifecycleHooks) {
            hook.onActivitySaveInstanceState(this, outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Application.ActivityLifecycleCallbacks hook : lifecycleHooks) {
            hook.onActivityDestroyed(this);
        }
    }
}
