package com.evmevo.android.meme.post.event;

/**
 * Posted by the floating "create meme" button; the main screen answers with its bottom sheet.
 */
public class ClickCreateMemeEvent {
    public ClickCreateMemeEvent() {}
}
