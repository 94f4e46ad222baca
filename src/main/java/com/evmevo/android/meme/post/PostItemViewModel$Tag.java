package com.evmevo.android.meme.post;

/**
 * Filled from the post's tags JSON into PostItemViewModel's tags array.
 */
public class PostItemViewModel$Tag{
    public String id;
    public String name;
}
