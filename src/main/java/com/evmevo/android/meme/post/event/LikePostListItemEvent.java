package com.evmevo.android.meme.post.event;

/**
 * Toggles the like of the post at position in the list of the channel it is posted on.
 */
public class LikePostListItemEvent {
    public LikePostListItemEvent(int position) {
        this.position = position;
    }
    public int position;
}
