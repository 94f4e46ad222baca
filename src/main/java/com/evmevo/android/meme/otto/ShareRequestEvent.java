package com.evmevo.android.meme.otto;

/**
 * Asks the screen on the "share" channel to share a post: url is the post's cached media URL,
 * and useDefaultApp sends it straight to the stored default app instead of the dialog.
 */
public class ShareRequestEvent {
    public String postId;
    public String url;
    public String title;
    public boolean useDefaultApp;

    public ShareRequestEvent(String postId, String url, String title, boolean useDefaultApp) {
        this.postId = postId;
        this.url = url;
        this.title = title;
        this.useDefaultApp = useDefaultApp;
    }
}
