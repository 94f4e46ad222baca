/*
 * Carries no focus state, so receivers learn only that the event occurred.
 */
package com.evmevo.android.meme.otto;

public class SearchFocusChangeEvent {
    public SearchFocusChangeEvent() {}
}
