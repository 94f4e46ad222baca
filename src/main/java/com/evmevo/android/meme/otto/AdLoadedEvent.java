/*
 * Event with no data, so receivers react to its type alone.
 */
package com.evmevo.android.meme.otto;

public class AdLoadedEvent {
    public AdLoadedEvent() {}
}
