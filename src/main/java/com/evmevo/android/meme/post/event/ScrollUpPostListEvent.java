package com.evmevo.android.meme.post.event;

/**
 * The user scrolled a post list up. No payload.
 */
public class ScrollUpPostListEvent {
    public ScrollUpPostListEvent() {}
}
