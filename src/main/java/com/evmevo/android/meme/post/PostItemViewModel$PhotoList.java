package com.evmevo.android.meme.post;

/**
 * Only thumbnail_700w and thumbnail_700wvloop are read by PostItemViewModel.
 */
public class PostItemViewModel$PhotoList{
    public PostItemViewModel$Photo thumbnail_700w;
    public PostItemViewModel$Photo thumbnail_700wa;
    public PostItemViewModel$Photo thumbnail_700wv;
    public PostItemViewModel$Photo thumbnail_700wvloop;
}
