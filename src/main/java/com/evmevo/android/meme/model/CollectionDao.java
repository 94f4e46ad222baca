/*
 * Maps Collection objects to and from the COLLECTION SQLite table through greenDAO's AbstractDao
 * hooks. Properties, createTable, bindValues and both readEntity methods share the column order 0
 * to 4, and it must stay the same in each. Every column except the integer key is TEXT. Any null
 * field is stored as NULL and read back as null, and imageJson is kept as unparsed JSON text.
 */
package com.evmevo.android.meme.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class CollectionDao extends AbstractDao<Collection, Long> {

    public static class Properties {
        /**
         * Each ordinal is the column's position after offset in a cursor row, and one less than
         * its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CollectionId = new Property(1, String.class, "collectionId", false, "COLLECTION_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property ImageJSON = new Property(4, String.class, "imageJSON", false, "IMAGE_JSON");
    }

    public static final String TABLENAME = "COLLECTION";

    public CollectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid, so rows inserted without an id get one
        // assigned. COLLECTION_ID carries no unique constraint, so the table itself accepts
        // repeated collection ids.
        db.execSQL("CREATE TABLE " + constraint + "'COLLECTION' (" + "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'COLLECTION_ID' TEXT," + // 1: collectionId
                "'TITLE' TEXT," + // 2: title
                "'DESCRIPTION' TEXT," + // 3: description
                "'IMAGE_JSON' TEXT);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COLLECTION'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Collection entity) {
        // Reset first because the statement is reused. A null field then stays NULL rather than
        // keeping the prior entity's value.
        stmt.clearBindings();

        // An unset id binds nothing, leaving SQLite to choose the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String collectionId = entity.getCollectionId();
        if (collectionId != null) {
            stmt.bindString(2, collectionId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }

        String imageJson = entity.getImageJson();
        if (imageJson != null) {
            stmt.bindString(5, imageJson);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Collection readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+4 in Properties order into a new instance.
        Collection entity = new Collection( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // collectionId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // imageJson
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Collection entity, int offset) {
        // Overwrites every field of an existing instance, id included, so a reused object holds
        // only this row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCollectionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(Collection entity, long rowId) {
        // Stores the rowid SQLite assigned on insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Collection entity) {
        // Returns null for a null entity or for one whose id is still unset.
        return entity != null ? entity.getId() : null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
