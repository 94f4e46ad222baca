/*
 * Maps AvailableList objects to and from the AVAILABLE_LIST SQLite table through the hooks
 * greenDAO's AbstractDao calls for inserts, loads and updates. Properties fixes each field's
 * ordinal and column. createTable, bindValues and both readEntity methods all use that same order
 * 0 to 5, so the order must stay aligned across them. Booleans are stored as INTEGER 0 or 1, and
 * any null field is written as NULL and read back as null.
 */
package com.evmevo.android.meme.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class AvailableListDao extends AbstractDao<AvailableList, Long> {

    public static class Properties {
        /**
         * Ordinal 0 is the primary key column _id. A column's cursor index is offset plus its
         * ordinal, and its bind index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ListKey = new Property(2, String.class, "listKey", false, "LIST_KEY");
        public final static Property NextKey = new Property(3, String.class, "nextKey", false, "NEXT_KEY");
        public final static Property EndOfList = new Property(4, Boolean.class, "endOfList", false, "END_OF_LIST");
        public final static Property IsCollection = new Property(5, Boolean.class, "isCollection", false, "IS_COLLECTION");
    }

    /**
     * Table name for the framework's own SQL; createTable and dropTable spell it out directly.
     */
    public static final String TABLENAME = "AVAILABLE_LIST";

    public AvailableListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column aliases SQLite's rowid, so a row inserted with a NULL id
        // gets a key assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "'AVAILABLE_LIST' (" + "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'LIST_KEY' TEXT," + // 2: listKey
                "'NEXT_KEY' TEXT," + // 3: nextKey
                "'END_OF_LIST' INTEGER," + // 4: endOfList
                "'IS_COLLECTION' INTEGER);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'AVAILABLE_LIST'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, AvailableList entity) {
        // The statement is reused between entities. Clearing it first means a skipped null field
        // binds as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String listKey = entity.getListKey();
        if (listKey != null) {
            stmt.bindString(3, listKey);
        }

        String nextKey = entity.getNextKey();
        if (nextKey != null) {
            stmt.bindString(4, nextKey);
        }

        Boolean endOfList = entity.getEndOfList();
        if (endOfList != null) {
            // true is stored as 1 and false as 0. A null flag is left unbound, so the column is
            // NULL.
            stmt.bindLong(5, endOfList ? 1l : 0l);
        }

        Boolean isCollection = entity.getIsCollection();
        if (isCollection != null) {
            stmt.bindLong(6, isCollection ? 1l : 0l);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; only the key column is
        // read here.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AvailableList readEntity(Cursor cursor, int offset) {
        // Builds a new instance from columns offset through offset+5. Any nonzero integer reads as
        // true: a stored 1 gives true and 0 gives false.
        AvailableList entity = new AvailableList( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // listKey
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nextKey
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // endOfList
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // isCollection
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AvailableList entity, int offset) {
        // Overwrites every field of an existing instance, id included, with the same mapping as
        // the constructor-based overload above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setListKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNextKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndOfList(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setIsCollection(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(AvailableList entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity, so later updates and deletes can
        // find it by key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AvailableList entity) {
        // Returns null for a null entity or for one whose id is still unset.
        return entity != null ? entity.getId() : null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // Allows the framework to update rows of this entity in place.
        return true;
    }
}
