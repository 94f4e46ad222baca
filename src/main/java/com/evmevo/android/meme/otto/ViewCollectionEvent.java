/*
 * Event wrapping one Collection reference, stored as given with no null check.
 */
package com.evmevo.android.meme.otto;

import com.evmevo.android.meme.model.Collection;

public class ViewCollectionEvent {
    public ViewCollectionEvent(Collection collection) {
        this.collection = collection;
    }

    public Collection collection;
}
