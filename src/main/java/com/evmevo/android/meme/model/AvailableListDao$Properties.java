package com.evmevo.android.meme.model;

import unnamed.Property;

/**
 * Ordinals 0 to 5 match the column order and cursor offsets in AvailableListDao. Only Id is the
 * primary key.
 */
public class AvailableListDao$Properties {

    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    public final static Property ListKey = new Property(2, String.class, "listKey", false, "LIST_KEY");
    public final static Property NextKey = new Property(3, String.class, "nextKey", false, "NEXT_KEY");
    public final static Property EndOfList = new Property(4, Boolean.class, "endOfList", false, "END_OF_LIST");
    public final static Property IsCollection = new Property(5, Boolean.class, "isCollection", false, "IS_COLLECTION");
}
