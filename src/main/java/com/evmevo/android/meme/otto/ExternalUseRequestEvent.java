package com.evmevo.android.meme.otto;

/**
 * No constructor sets text, so it stays null unless assigned after creation.
 */
public class ExternalUseRequestEvent {
    public String text;
}
