package com.evmevo.android.meme.otto;

import unnamed.PostItemList;

public class RequestOverlayEvent {
    /**
     * Neither argument is checked; overlay may be null and overlayMode is passed through.
     */
    public RequestOverlayEvent(PostItemList overlay, int overlayMode) {
        this.overlay = overlay;
        this.overlayMode = overlayMode;
    }
    public PostItemList overlay;
    public int overlayMode;
}
