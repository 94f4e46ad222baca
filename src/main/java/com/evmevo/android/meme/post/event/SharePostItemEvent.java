package com.evmevo.android.meme.post.event;

import com.evmevo.android.meme.post.PostItemViewModel;

/**
 * Asks to share the given grid item.
 */
public class SharePostItemEvent {
    public SharePostItemEvent(PostItemViewModel item) {
        this.item = item;
    }
    public PostItemViewModel item;
}
