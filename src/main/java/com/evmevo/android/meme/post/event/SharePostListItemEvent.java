package com.evmevo.android.meme.post.event;

/**
 * Asks to share the post at position. useDefaultApp is true when the post goes straight to the
 * default share app instead of the share dialog.
 */
public class SharePostListItemEvent {
    public SharePostListItemEvent(int position) {
        this(position, false);
    }

    public SharePostListItemEvent(int position, boolean useDefaultApp) {
        this.position = position;
        this.useDefaultApp = useDefaultApp;
    }
    public int position;
    public boolean useDefaultApp;
}
