package com.evmevo.android.meme.ui.fragment;

import com.google.common.eventbus.Subscribe;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.meme.model.RecentlyUsedMemes;

import unnamed.RemoveMemesEvent;

/**
 * Meme picker that lists the recently used memes in the order returned by reversedArray.
 */
public class RecentListViewFragment extends MemePickerListViewFragment {

    private void loadRecentMemes() {
        setMemes(RecentlyUsedMemes.getInstance().reversedArray());
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.a(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onItemChecked(int idx) {
        super.onItemChecked(idx);
        // The list is rebuilt from RecentlyUsedMemes after each check and on every r(), so it
        // never shows an older copy.
        loadRecentMemes();
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
    }

    @Subscribe
    public void onAbRemoveClick(RemoveMemesEvent event) {

    }

    @Override
    public void r() {
        super.r();

        loadRecentMemes();
    }

}
