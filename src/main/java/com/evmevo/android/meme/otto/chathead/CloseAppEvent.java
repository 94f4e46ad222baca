/*
 * Event without fields; its constructor only calls Object's.
 */
package com.evmevo.android.meme.otto.chathead;

public class CloseAppEvent {
    public CloseAppEvent() {
        super();
    }
}
