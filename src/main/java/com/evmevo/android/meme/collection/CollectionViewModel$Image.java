package com.evmevo.android.meme.collection;

/**
 * Gson fills these fields from JSON keys of the same names.
 */
public class CollectionViewModel$Image {
    public String url;
    public int width;
    public int height;
}
