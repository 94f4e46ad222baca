package com.evmevo.android.meme.otto;

/**
 * No constructor sets postId, so it stays null unless assigned after creation.
 */
public class ExternalUseRequestEvent {
    public String postId;
}
