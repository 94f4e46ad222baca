/*
 * Data-free event, so no error details travel with it to receivers.
 */
package com.evmevo.android.meme.otto.api;

public class NetworkErrorEvent {
    public NetworkErrorEvent() {}
}
