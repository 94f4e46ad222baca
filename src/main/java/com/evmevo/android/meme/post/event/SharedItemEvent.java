package com.evmevo.android.meme.post.event;

/**
 * A post was handed to a share target. No payload.
 */
public class SharedItemEvent {
    public SharedItemEvent() {}
}
