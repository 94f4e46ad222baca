/*
 * Event without fields, so receivers can only match on its type.
 */
package com.evmevo.android.meme.otto;

public class PostCopyLinkEvent {
    public PostCopyLinkEvent() {}
}
