package com.evmevo.android.meme.model;

import unnamed.Property;

/**
 * Ordinals 0 to 4 follow the COLLECTION column order. Only Id is the primary key.
 */
public class CollectionDao$Properties {

    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property CollectionId = new Property(1, String.class, "collectionId", false, "COLLECTION_ID");
    public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
    public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
    public final static Property ImageJSON = new Property(4, String.class, "imageJSON", false, "IMAGE_JSON");
}
