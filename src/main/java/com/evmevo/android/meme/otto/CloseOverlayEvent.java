/*
 * Carries no data; only the event type matters to receivers.
 */
package com.evmevo.android.meme.otto;

public class CloseOverlayEvent {
    public CloseOverlayEvent() {}
}
