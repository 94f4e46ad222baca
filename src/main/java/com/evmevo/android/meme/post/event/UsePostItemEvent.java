package com.evmevo.android.meme.post.event;

import com.evmevo.android.meme.post.PostItemViewModel;

/**
 * Asks to use the given grid item (share it, or return it to the picking app).
 */
public class UsePostItemEvent {
    public UsePostItemEvent(PostItemViewModel item) {
        this.item = item;
    }
    public PostItemViewModel item;
}
