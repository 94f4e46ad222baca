package com.evmevo.android.meme.ui.fragment;

import android.os.Bundle;

import unnamed.AnalyticsTracker;
import unnamed.AppController;
import unnamed.TabSelectionListener;
import unnamed.TabSelectionTracker;

/**
 * Links a TabSelectionTracker to this fragment. The analytics timer keyed by getTimerTag() starts on
 * tab selection and pauses on deselection.
 */
public class BaseTabFragment extends BaseFragment implements TabSelectionListener {

    private static AppController appController = AppController.getInstance();

    private TabSelectionTracker helper;

    /**
     * The helper is created in onCreate. Calling this earlier throws NullPointerException.
     */
    public boolean isTabSelected() {
        return helper.isSelected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper = new TabSelectionTracker(this, this);
    }

    @Override
    public void onTabSelected() {
        AnalyticsTracker.startTimer(getTimerTag());
    }

    @Override
    public void onCurrentTabTapped() {

    }

    @Override
    public void onTabDeselected() {
        AnalyticsTracker.pauseTimer(getTimerTag());
    }

    @Override
    public void onResume() {
        super.onResume();

        appController.register(helper);
        appController.registerTabbar(helper);
    }

    @Override
    public void onPause() {
        super.onPause();

        appController.unregister(helper);
        appController.unregisterTabbar(helper);
        // This runs after the helper is unregistered from both channels; the tab bar selects the
        // tab again after the next resume.
        helper.deselectThisTab();
    }
}
