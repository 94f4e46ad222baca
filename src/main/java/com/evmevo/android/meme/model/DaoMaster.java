package com.evmevo.android.meme.model;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Entry to the schema: registers the five DAOs that DaoSession builds, and creates or drops
 * their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(OptionDao.class);
        registerDaoClass(AvailableListDao.class);
        registerDaoClass(PostDao.class);
        registerDaoClass(PostListItemDao.class);
        registerDaoClass(CollectionDao.class);
    }

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        OptionDao.createTable(db, ifNotExists);
        AvailableListDao.createTable(db, ifNotExists);
        PostDao.createTable(db, ifNotExists);
        PostListItemDao.createTable(db, ifNotExists);
        CollectionDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        OptionDao.dropTable(db, ifExists);
        AvailableListDao.dropTable(db, ifExists);
        PostDao.dropTable(db, ifExists);
        PostListItemDao.dropTable(db, ifExists);
        CollectionDao.dropTable(db, ifExists);
    }

    /**
     * A session whose entities are cached by key, so a post loaded twice is one object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
