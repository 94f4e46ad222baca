/*
 * Field-less event; its type is the entire message to receivers.
 */
package com.evmevo.android.meme.otto;

public class TapOnCurrentTabEvent {
    public TapOnCurrentTabEvent() {}

}
