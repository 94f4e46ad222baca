/*
 * String keys naming lists. A collection's key is the prefix followed by its id, so id 42 gives
 * "collection-42".
 */
package com.evmevo.android.meme.model;

public class ListConstant {

    public static final String KEY_MAIN = "main";
    public static final String KEY_RECENT = "recent";
    public static final String KEY_LIKE = "like";
    public static final String KEY_SEARCH = "search";
    public static final String KEY_COLLECTION_PREFIX = "collection-";

    public static String buildCollectionKey(String collectionId) {
        return KEY_COLLECTION_PREFIX + collectionId;
    }
}
