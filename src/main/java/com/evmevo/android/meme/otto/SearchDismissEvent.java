/*
 * Empty event; only its type carries meaning to receivers.
 */
package com.evmevo.android.meme.otto;

public class SearchDismissEvent {
    public SearchDismissEvent() {}
}
