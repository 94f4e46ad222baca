package com.evmevo.android.meme.ui.fragment;

import android.os.Bundle;

import com.evmevo.android.meme.api.APIRequest;

public class NewListViewFragment extends RemoteMemePickerListViewFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configures the parent picker for the "new" feed; it starts empty, not with the bundled
        // templates, until the server answers.
        cacheKey = "KEY_NEW_LIST_VIEW";
        timestampKey = "KEY_NEW_LIST_LAST_UPDATE";
        requestPath = APIRequest.PATH_NEW_MEMES;
        skipLocalMemes = true;
    }
}
