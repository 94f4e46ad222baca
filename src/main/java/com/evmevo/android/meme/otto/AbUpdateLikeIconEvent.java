/*
 * Event carrying one liked flag, set from the constructor argument.
 */
package com.evmevo.android.meme.otto;

public class AbUpdateLikeIconEvent {
    public boolean liked = false;
    public AbUpdateLikeIconEvent(boolean liked) {
        this.liked = liked;
    }
}
