/*
 * Event carrying a query string, stored as given, so it may be null or empty.
 */
package com.evmevo.android.meme.otto;

public class SearchRequestEvent {
    public SearchRequestEvent(String query) {
        this.query = query;
    }
    public String query;
}
