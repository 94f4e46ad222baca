package com.evmevo.android.meme.otto;

import unnamed.aw;

public class TabStateChangedEvent {
    public int tabPosition;
    public aw state;
    /**
     * Pairs a tab position with its state, and neither value is validated here.
     */
    public TabStateChangedEvent(int tabPosition, aw state) {
        this.tabPosition = tabPosition;
        this.state = state;
    }

}
