/*
 * Meme picker listing the recently used memes in the reverse of their stored order, reloading them
 * on resume and after each check, and removing the checked rows when a RemoveMemesEvent arrives.
 */
package com.evmevo.android.meme.ui.fragment;

import com.google.common.eventbus.Subscribe;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmevo.android.meme.model.RecentlyUsedMemes;

import unnamed.RemoveMemesEvent;

public class RecentListViewFragment extends MemePickerListViewFragment {

    private void loadRecentMemes() {
        setMemes(RecentlyUsedMemes.getInstance().reversedArray());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onItemChecked(int idx) {
        super.onItemChecked(idx);
        // The list is rebuilt from RecentlyUsedMemes after each check and on every onResume(), so it
        // never shows an older copy.
        loadRecentMemes();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The picker's remove action: the checked rows leave the recent memes.
     */
    @Subscribe
    public void onAbRemoveClick(RemoveMemesEvent event) {
        // Only entries whose value is true count, since the array can keep unchecked positions as
        // false.
        SparseBooleanArray checked = getListView(this).getCheckedItemPositions();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                RecentlyUsedMemes.getInstance().remove(getMemeAt(checked.keyAt(i)));
            }
        }
        getListView(this).clearChoices();
        // All removals read rows from the old list before it is rebuilt, and the choices are
        // cleared first so old positions do not stay checked on the new rows.
        loadRecentMemes();
    }

    @Override
    public void onResume() {
        super.onResume();

        loadRecentMemes();
    }

}
