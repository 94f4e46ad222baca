/*
 * Event carrying a tab index, stored as given with no range check.
 */
package com.evmevo.android.meme.otto;

public class RequestSwitchTabEvent {
    public RequestSwitchTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
    public int tabIndex;
}
