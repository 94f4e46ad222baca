/*
 * Reads and writes Option rows for greenDAO: createTable and dropTable run the DDL, bindValues
 * copies an Option into a statement, and readKey and the two readEntity forms turn a cursor row
 * back into a key or an Option. All of them share one column layout: _id, KEY, VALUE.
 */
package com.evmevo.android.meme.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps Option to the OPTION table, keyed by the _id row id.
 */
public class OptionDao extends AbstractDao<Option, Long> {

    /**
     * Ordinals 0 to 2 follow the OPTION column order. Only Id is the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    }

    public static final String TABLENAME = "OPTION";

    public OptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS 'OPTION' (...), so
        // a second call leaves an existing table alone instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // '_id' INTEGER PRIMARY KEY makes _id SQLite's rowid, so a row inserted without an id gets
        // the next free one.
        db.execSQL("CREATE TABLE " + constraint + "'OPTION' (" + "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'KEY' TEXT," + // 1: key
                "'VALUE' TEXT);"); // 2: value
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'OPTION'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Option entity) {
        // Null fields stay unbound, so they are written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A new Option with a null id leaves parameter 1 unbound, so SQLite picks the rowid
            // that updateKeyAfterInsert then stores.
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Option readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset + 1 and offset + 2 in constructor order; with offset
        // 3, _id comes from column 3, KEY from 4 and VALUE from 5.
        return new Option( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // value
        );
    }

    @Override
    public void readEntity(Cursor cursor, Option entity, int offset) {
        // Refills an existing Option in place, using the same column positions as the form that
        // builds a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(Option entity, long rowId) {
        // Copies the row id assigned on insert back into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Option entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
