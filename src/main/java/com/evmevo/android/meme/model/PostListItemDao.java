/*
 * Turns PostListItem entries into POST_LIST_ITEM rows and back for greenDAO. createTable and
 * dropTable manage the table, and bindValues writes an entry's three fields into a statement.
 * readKey and the two readEntity forms read the fields back from a cursor, starting at a given
 * column offset. Each entity attached here gets the session, which its getPost uses to load the
 * post by POST_DBID. The column order in createTable, the bind indexes and the cursor offsets must
 * all match the Properties ordinals.
 */
package com.evmevo.android.meme.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps PostListItem to the POST_LIST_ITEM table, keyed by the _id row id. POST_DBID is the row id
 * of the entry's post.
 */
public class PostListItemDao extends AbstractDao<PostListItem, Long> {

    /**
     * Ordinals 0 to 2 follow the POST_LIST_ITEM column order. Only Id is the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ListKey = new Property(1, String.class, "listKey", false, "LIST_KEY");
        public final static Property PostDBId = new Property(2, Long.class, "postDBId", false, "POST_DBID");
    }

    public static final String TABLENAME = "POST_LIST_ITEM";

    // Handed to each entity read, for its post relation.
    private DaoSession daoSession;

    public PostListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is SQLite's rowid, so an entry inserted with a null id
        // gets the next rowid, which updateKeyAfterInsert copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "'POST_LIST_ITEM' (" + "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'LIST_KEY' TEXT," + // 1: listKey
                "'POST_DBID' INTEGER);"); // 2: postDBId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POST_LIST_ITEM'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PostListItem entity) {
        // Null fields stay unbound, so they are written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are one-based, so ordinal 0 binds at 1, ordinal 1 at 2 and ordinal 2 at
            // 3.
            stmt.bindLong(1, id);
        }
        String listKey = entity.getListKey();
        if (listKey != null) {
            stmt.bindString(2, listKey);
        }
        Long postDBId = entity.getPostDBId();
        if (postDBId != null) {
            stmt.bindLong(3, postDBId);
        }
    }

    @Override
    protected void attachEntity(PostListItem entity) {
        super.attachEntity(entity);
        // Without the session, getPost returns null here unless setPost was called.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of the _id column, and the other two columns follow it, so
        // with offset 3 listKey is read from column 4 and postDBId from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PostListItem readEntity(Cursor cursor, int offset) {
        return new PostListItem( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // listKey
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // postDBId
        );
    }

    @Override
    public void readEntity(Cursor cursor, PostListItem entity, int offset) {
        // Refills the given entity in place, using the same column mapping as the constructing
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setListKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPostDBId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(PostListItem entity, long rowId) {
        // rowId is the id SQLite assigned, and storing it lets later updates and deletes of this
        // entity find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PostListItem entity) {
        // A null entity gives a null key rather than throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
