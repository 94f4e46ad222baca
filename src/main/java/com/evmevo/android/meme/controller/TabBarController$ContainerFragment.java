package com.evmevo.android.meme.controller;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.memeful.R;

import unnamed.FragmentReadyListener;

/**
 * Hosts one tab's fragment in its own child fragment manager, so each tab keeps a separate back
 * stack.
 */
public class TabBarController$ContainerFragment extends Fragment {

    private FragmentManager.OnBackStackChangedListener readyCallback = new FragmentReadyListener(this);
    private Fragment pendingFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent view. The fragment framework attaches the returned view.
        return inflater.inflate(R.layout.fragment_container, null, false);
    }

    public Fragment getTabFragment() {
        return getChildFragmentManager().findFragmentById(R.id.tabFragmentContainer);
    }

    /**
     * Holds a fragment until onActivityCreated, which shows it without a back stack entry.
     */
    public void setPendingFragment(Fragment fragment) {
        pendingFragment = fragment;
    }

    public void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        transaction.replace(R.id.tabFragmentContainer, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }

        transaction.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The pending fragment is cleared after it is committed, so it is shown only once.
        if (pendingFragment != null) {
            showFragment(pendingFragment, false);
            pendingFragment = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is attached only while resumed and is removed again in onPause.
        getChildFragmentManager().addOnBackStackChangedListener(readyCallback);
    }

    @Override
    public void onPause() {
        super.onPause();

        getChildFragmentManager().removeOnBackStackChangedListener(readyCallback);
    }
}
