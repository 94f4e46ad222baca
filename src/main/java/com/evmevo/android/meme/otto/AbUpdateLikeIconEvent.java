package com.evmevo.android.meme.otto;

/**
 * The false initializer is always overwritten by the constructor argument.
 */
public class AbUpdateLikeIconEvent {
    public boolean enabled = false;
    public AbUpdateLikeIconEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
