/*
 * Data-free event whose class is the whole message to receivers.
 */
package com.evmevo.android.meme.otto;

public class LeaveOverlayEvent {
    public LeaveOverlayEvent() {}
}
