package com.evmevo.android.meme.otto;

import android.support.v4.app.Fragment;

public class TabStateChangedEvent {
    public int source;
    public Fragment fragment;
    /**
     * Pairs what posted it (1 a page selection, 2 the first post or a refresh) with the current
     * tab's fragment, and neither value is validated here.
     */
    public TabStateChangedEvent(int source, Fragment fragment) {
        this.source = source;
        this.fragment = fragment;
    }

}
