package com.evmevo.android.meme.post;

/**
 * Fields absent from the JSON keep their defaults of null and 0.
 */
public class PostItemViewModel$Photo{
    public String url;
    public int height;
    public int width;
}
