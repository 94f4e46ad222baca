package com.evmevo.android.meme.otto;

import android.support.v4.app.Fragment;

public class TabStateChangedEvent {
    public int tabPosition;
    public Fragment state;
    /**
     * Pairs a tab position with its state, and neither value is validated here.
     */
    public TabStateChangedEvent(int tabPosition, Fragment state) {
        this.tabPosition = tabPosition;
        this.state = state;
    }

}
