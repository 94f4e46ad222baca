package com.evmevo.android.meme.ui.fragment;

import android.os.Bundle;

public class NewListViewFragment extends RemoteMemePickerListViewFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configures the parent picker for the "new" feed and makes it load on start.
        listKey = "KEY_NEW_LIST_VIEW";
        lastUpdateKey = "KEY_NEW_LIST_LAST_UPDATE";
        feedType = "new";
        loadOnStart = true;
    }
}
