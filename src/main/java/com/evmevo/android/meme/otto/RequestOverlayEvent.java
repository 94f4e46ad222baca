package com.evmevo.android.meme.otto;

import unnamed.PostItemList;

public class RequestOverlayEvent {
    /**
     * Neither argument is checked; postList may be null and position is passed through.
     */
    public RequestOverlayEvent(PostItemList postList, int position) {
        this.postList = postList;
        this.position = position;
    }
    public PostItemList postList;
    public int position;
}
