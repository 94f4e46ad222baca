/*
 * Wraps a stored Collection for display, passing its id, title and description through and parsing
 * its imageJson once, at construction, into an Images object that getThumbnailUrl reads the
 * 700-wide thumbnail URL from.
 */
package com.evmevo.android.meme.collection;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmevo.android.meme.model.Collection;

public class CollectionViewModel {

    private static Gson sGson = new GsonBuilder().create();
    private Collection mModel;
    private Images mThumbnail;

    public CollectionViewModel(Collection model) {
        mModel = model;
        // Parsing happens once here rather than on each call, so getThumbnailUrl depends on
        // imageJson having held a thumbnail_700w object when this ran.
        mThumbnail = sGson.fromJson(model.getImageJson(), Images.class);
    }

    public Collection getCollection() {
        return mModel;
    }

    public String getDescription() {
        return mModel.getDescription();
    }

    public String getId() {
        return mModel.getCollectionId();
    }

    public String getThumbnailUrl() {
        return mThumbnail.thumbnail_700w.url;
    }

    public String getTitle() {
        return mModel.getTitle();
    }

    public static class Image {
        public String url;
        public int width;
        public int height;
    }

    /**
     * Mirrors the JSON shape: Gson matches the thumbnail_700w key, and Image's url, width and
     * height, by field name.
     */
    public static class Images {
        public Image thumbnail_700w;
    }
}
