package com.evmevo.android.meme.otto;

import unnamed.PostItemList;

public class RequestOverlayEvent {
    /**
     * Neither argument is checked; overlay may be null and position is passed through.
     */
    public RequestOverlayEvent(PostItemList overlay, int position) {
        this.overlay = overlay;
        this.position = position;
    }
    public PostItemList overlay;
    public int position;
}
