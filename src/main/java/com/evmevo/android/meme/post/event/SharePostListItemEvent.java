package com.evmevo.android.meme.post.event;

/**
 * Asks to share the post at position. shareTarget is true when the post goes straight to the
 * default share app instead of the share dialog.
 */
public class SharePostListItemEvent {
    public SharePostListItemEvent(int position) {
        this(position, false);
    }

    public SharePostListItemEvent(int position, boolean shareTarget) {
        this.position = position;
        this.shareTarget = shareTarget;
    }
    public int position;
    public boolean shareTarget;
}
