/*
 * Event carrying a visible flag, which the constructor overwrites from its argument.
 */
package com.evmevo.android.meme.otto;

public class FloatingAdEvent {
    public boolean visible = false;
    public FloatingAdEvent(boolean visible) {
        this.visible = visible;
    }
}
