package com.evmevo.android.meme.collection;

/**
 * Gson fills this from the JSON key of the same name.
 */
public class CollectionViewModel$Images {
    public CollectionViewModel$Image thumbnail_700w;
}
