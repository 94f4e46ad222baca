/*
 * Reads and writes Post rows for greenDAO over the 13-column POST table. createTable and dropTable
 * run the DDL; bindValues copies a Post's fields into a statement; readKey and the two readEntity
 * forms turn a cursor row back into a key, a new Post or a refilled one. All of them depend on one
 * column layout: the property with ordinal n is cursor column offset + n and statement index n +
 * 1.
 */
package com.evmevo.android.meme.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps Post to the POST table, keyed by the _id row id.
 */
public class PostDao extends AbstractDao<Post, Long> {

    /**
     * Ordinals 0 to 12 follow the POST column order. Only Id is the primary key.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor column readKey reads and, plus one, statement index 1 in
         * bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PostId = new Property(1, String.class, "postId", false, "POST_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property OgTitle = new Property(3, String.class, "ogTitle", false, "OG_TITLE");
        public final static Property OgDescription = new Property(4, String.class, "ogDescription", false, "OG_DESCRIPTION");
        public final static Property Created = new Property(5, Integer.class, "created", false, "CREATED");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property Type = new Property(7, Integer.class, "type", false, "TYPE");
        public final static Property Photo = new Property(8, String.class, "photo", false, "PHOTO");
        public final static Property Tags = new Property(9, String.class, "tags", false, "TAGS");
        public final static Property SocialLike = new Property(10, Integer.class, "socialLike", false, "SOCIAL_LIKE");
        public final static Property SocialShare = new Property(11, Integer.class, "socialShare", false, "SOCIAL_SHARE");
        /**
         * The entity holds a Boolean but the column is INTEGER, so bindValues and readEntity
         * convert between the two.
         */
        public final static Property Liked = new Property(12, Boolean.class, "liked", false, "LIKED");
    }

    public static final String TABLENAME = "POST";

    public PostDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the DDL reads CREATE TABLE IF NOT EXISTS 'POST' (...), so a second
        // call leaves an existing table alone instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals and the positional reads in
        // readEntity; '_id' INTEGER PRIMARY KEY makes _id SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "'POST' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'POST_ID' TEXT," + // 1: postId
                "'TITLE' TEXT," + // 2: title
                "'OG_TITLE' TEXT," + // 3: ogTitle
                "'OG_DESCRIPTION' TEXT," + // 4: ogDescription
                "'CREATED' INTEGER," + // 5: created
                "'URL' TEXT," + // 6: url
                "'TYPE' INTEGER," + // 7: type
                "'PHOTO' TEXT," + // 8: photo
                "'TAGS' TEXT," + // 9: tags
                "'SOCIAL_LIKE' INTEGER," + // 10: socialLike
                "'SOCIAL_SHARE' INTEGER," + // 11: socialShare
                "'LIKED' INTEGER);"); // 12: liked
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw an
        // SQLException.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POST'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Post entity) {
        // Null fields stay unbound, so they are written as NULL. Booleans are stored as 1 or 0.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving _id unbound for a new Post lets SQLite assign the next rowid, which
        // updateKeyAfterInsert copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String postId = entity.getPostId();
        // POST_ID is a plain TEXT column with no uniqueness constraint in the DDL, so two rows may
        // share a postId.
        if (postId != null) {
            stmt.bindString(2, postId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String ogTitle = entity.getOgTitle();
        if (ogTitle != null) {
            stmt.bindString(4, ogTitle);
        }
        String ogDescription = entity.getOgDescription();
        if (ogDescription != null) {
            stmt.bindString(5, ogDescription);
        }
        Integer created = entity.getCreated();
        if (created != null) {
            // Integer fields are widened to long for bindLong; CREATED, TYPE, SOCIAL_LIKE and
            // SOCIAL_SHARE are all bound this way.
            stmt.bindLong(6, created);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(8, type);
        }
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(9, photo);
        }
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(10, tags);
        }
        Integer socialLike = entity.getSocialLike();
        if (socialLike != null) {
            stmt.bindLong(11, socialLike);
        }
        Integer socialShare = entity.getSocialShare();
        if (socialShare != null) {
            stmt.bindLong(12, socialShare);
        }
        Boolean liked = entity.getLiked();
        if (liked != null) {
            // The statement index is the ordinal plus one: Liked has ordinal 12, so it binds at
            // 13.
            stmt.bindLong(13, liked ? 1l : 0l);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so a row with a NULL _id yields a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Post readEntity(Cursor cursor, int offset) {
        // Values go to Post's constructor by position; with offset 0 CREATED is column 5, while
        // with offset 4 it is read from column 9.
        return new Post( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0
        );
    }

    /**
     * Overwrites every field of an existing Post, nulls included, so no value from an earlier load
     * is left behind.
     */
    @Override
    public void readEntity(Cursor cursor, Post entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPostId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOgTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOgDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreated(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // TYPE comes back as the stored int, for example 1 for a photo per PostConstant; any other
        // stored number is kept as it is.
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPhoto(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTags(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSocialLike(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSocialShare(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        // Any nonzero LIKED reads as true: 1 gives true, 0 gives false, and NULL gives null.
        entity.setLiked(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
    }

    /**
     * Called with the rowid of the new row, so afterwards getKey on the same Post returns that key
     * instead of null.
     */
    @Override
    protected Long updateKeyAfterInsert(Post entity, long rowId) {
        // Copies the row id assigned on insert back into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Post entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
