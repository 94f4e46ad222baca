/*
 * Field-less event; receiving it is the entire notification, with no payload.
 */
package com.evmevo.android.meme.otto;

public class RemoteConfigAppLinksImmediateEffectiveChangedEvent {
    public RemoteConfigAppLinksImmediateEffectiveChangedEvent() {}
}
