/*
 * Field-less event whose type alone is the signal to receivers.
 */
package com.evmevo.android.meme.otto;

public class AdLoadErrorEvent {
    public AdLoadErrorEvent() {}
}
