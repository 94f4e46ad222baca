package com.evmevo.android.meme.post.event;

/**
 * A long press on the row at position.
 */
public class LongClickPostListItemEvent {
    public LongClickPostListItemEvent(int position) {
        this.position = position;
    }
    public int position;
}
