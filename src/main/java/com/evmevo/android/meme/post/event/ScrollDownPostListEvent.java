package com.evmevo.android.meme.post.event;

/**
 * The user scrolled a post list down. No payload.
 */
public class ScrollDownPostListEvent {
    public ScrollDownPostListEvent() {}
}
