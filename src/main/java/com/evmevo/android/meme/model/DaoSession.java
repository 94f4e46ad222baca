/*
 * Holds one DAO per entity type, all working on the single database passed in. Each DAO gets a
 * cloned config whose identity scope is set from type, so this session's cache of loaded entities
 * stays apart from other sessions built from the same config map. Registering each DAO lets the
 * base session route generic entity calls by class.
 */
package com.evmevo.android.meme.model;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig optionDaoConfig;
    private final DaoConfig availableListDaoConfig;
    private final DaoConfig postDaoConfig;
    private final DaoConfig postListItemDaoConfig;
    private final DaoConfig collectionDaoConfig;

    private final OptionDao optionDao;
    private final AvailableListDao availableListDao;
    private final PostDao postDao;
    private final PostListItemDao postListItemDao;
    private final CollectionDao collectionDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold a config for each of the five DAO classes. A missing one makes get
        // return null, and clone then throws NullPointerException.
        optionDaoConfig = daoConfigMap.get(OptionDao.class).clone();
        optionDaoConfig.initIdentityScope(type);

        availableListDaoConfig = daoConfigMap.get(AvailableListDao.class).clone();
        availableListDaoConfig.initIdentityScope(type);

        postDaoConfig = daoConfigMap.get(PostDao.class).clone();
        postDaoConfig.initIdentityScope(type);

        postListItemDaoConfig = daoConfigMap.get(PostListItemDao.class).clone();
        postListItemDaoConfig.initIdentityScope(type);

        collectionDaoConfig = daoConfigMap.get(CollectionDao.class).clone();
        collectionDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, and each receives
        // this session.
        optionDao = new OptionDao(optionDaoConfig, this);
        availableListDao = new AvailableListDao(availableListDaoConfig, this);
        postDao = new PostDao(postDaoConfig, this);
        postListItemDao = new PostListItemDao(postListItemDaoConfig, this);
        collectionDao = new CollectionDao(collectionDaoConfig, this);

        // Ties each entity class to its DAO for the base class's lookups by entity class.
        registerDao(Option.class, optionDao);
        registerDao(AvailableList.class, availableListDao);
        registerDao(Post.class, postDao);
        registerDao(PostListItem.class, postListItemDao);
        registerDao(Collection.class, collectionDao);
    }

    /**
     * The getters return the same DAO instances for the whole life of the session.
     */
    public OptionDao getOptionDao() {
        return optionDao;
    }

    public AvailableListDao getAvailableListDao() {
        return availableListDao;
    }

    public PostDao getPostDao() {
        return postDao;
    }

    public PostListItemDao getPostListItemDao() {
        return postListItemDao;
    }

    public CollectionDao getCollectionDao() {
        return collectionDao;
    }
}
