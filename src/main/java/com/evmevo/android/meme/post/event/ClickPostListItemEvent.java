package com.evmevo.android.meme.post.event;

/**
 * A tap on a row's image or video; position is the row in the list.
 */
public class ClickPostListItemEvent {
    public ClickPostListItemEvent(int position) {
        this.position = position;
    }
    public int position;
}
