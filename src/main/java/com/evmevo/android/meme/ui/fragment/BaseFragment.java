package com.evmevo.android.meme.ui.fragment;

import android.support.v4.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.meme.ui.MemeBaseActivity;

import unnamed.BusProvider;

/**
 * Base for the app's fragments. It keeps a timer tag and keeps the fragment subscribed on the
 * BusProvider bus only between onResume and onPause.
 */
public class BaseFragment extends Fragment {

    private boolean registered = false;

    /**
     * This is the default tag. BaseTabFragment passes getTimerTag() to the analytics timers, so
     * subclasses set their own tag.
     */
    private String timerTag = "BASE";

    /**
     * The cast assumes the host is a MemeBaseActivity. Any other host throws ClassCastException.
     */
    public MemeBaseActivity getMemeActivity() {
        return (MemeBaseActivity) getActivity();
    }

    public Context getAppContext() {
        return getActivity().getApplicationContext();
    }

    public String getTimerTag() {
        return timerTag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void runOnUi(Runnable runnable) {
        getActivity().runOnUiThread(runnable);
    }

    public void setTimerTag(String timerTag) {
        this.timerTag = timerTag;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag stops a second register call if onResume runs again without an onPause in
        // between.
        if (!registered) {
            BusProvider.getInstance().register(this);
            registered = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Every pause unregisters, so @Subscribe methods get no bus events while the fragment is
        // paused.
        BusProvider.getInstance().unregister(this);
        registered = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
