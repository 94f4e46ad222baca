package com.evmevo.android.meme.post.event;

/**
 * A tap on a page of the overlay, which closes the overlay; position is the page.
 */
public class ClosePostListItemEvent {
    public ClosePostListItemEvent(int position) {
        this.position = position;
    }
    public int position;
}
