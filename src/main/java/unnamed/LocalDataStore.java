/*
 * Process-wide store backed by a SQLite database through generated DAO classes. It keeps posts,
 * the ordered entries of each list, per-list paging state (name, next cursor, end flag),
 * collections, and key/value options mirrored in a map. It also holds an in-memory cache whose put
 * notifies listeners registered for the key. init must run first, because it opens the database,
 * loads the options and starts the handler thread. addPost, removePost and updatePostAsync run
 * their writes on that single thread in posting order, while every other method runs on the
 * caller's thread.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;

import com.evmevo.android.meme.api.ApiCollection;
import com.evmevo.android.meme.api.ApiPostList;
import com.evmevo.android.meme.model.AvailableList;
import com.evmevo.android.meme.model.AvailableListDao;
import com.evmevo.android.meme.model.Collection;
import com.evmevo.android.meme.model.CollectionDao;
import com.evmevo.android.meme.model.DaoMaster;
import com.evmevo.android.meme.model.DaoSession;
import com.evmevo.android.meme.model.Option;
import com.evmevo.android.meme.model.OptionDao;
import com.evmevo.android.meme.model.Post;
import com.evmevo.android.meme.model.PostConstant;
import com.evmevo.android.meme.model.PostDao;
import com.evmevo.android.meme.model.PostListItem;
import com.evmevo.android.meme.model.PostListItemDao;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalDataStore {
	private static LocalDataStore instance = new LocalDataStore();

	private SQLiteDatabase database;
	private MemefulDatabaseHelper helper;
	private DaoMaster daoMaster;
	/**
	 * Package-private so SaveCollectionsTask can insert through it.
	 */
	DaoSession daoSession;

	/**
	 * Stays null until init loads it, so getString, getLong and putOption need init first.
	 */
	private HashMap<String, String> options = null;
	private HashMap<String, Object> memoryCache;
	/**
	 * Keyed like memoryCache. put notifies the list for its key.
	 */
	private HashMap<String, CopyOnWriteArrayList<ValueListener>> listeners;

	private Context context;
	/**
	 * Runs the async post tasks on "post-vm-thread", one at a time.
	 */
	private Handler handler;

	private boolean pickMode;

	public LocalDataStore() {
		memoryCache = new HashMap<String, Object>();
		listeners = new HashMap<String, CopyOnWriteArrayList<ValueListener>>();
		pickMode = false;
	}

	public static LocalDataStore getInstance() {
		return instance;
	}

	Collection createCollection(ApiCollection.ApiCollections apiCollection) {
		Collection collection = new Collection();
		copyCollection(collection, apiCollection);
		return collection;
	}

	/**
	 * Upsert keyed by the server id. A new post is inserted with liked set to false. An existing
	 * row is updated, and it keeps its liked flag because copyPost never sets it.
	 */
	private Post savePost(ApiPostList.ApiPosts post) {
		Post postEntity = getPost(post.id);
		boolean create = false;

		if (postEntity == null) {
			postEntity = new Post();
			create = true;
		}
		copyPost(postEntity, post);

		if (create) {
			postEntity.setLiked(false);
			daoSession.getPostDao().insert(postEntity);
		} else {
			daoSession.getPostDao().update(postEntity);
		}

		return postEntity;
	}

	private void copyCollection(Collection collection,
			ApiCollection.ApiCollections apiCollection) {
		collection.setTitle(apiCollection.title);
		collection.setDescription(apiCollection.description);
		collection.setCollectionId(apiCollection.id);
		// apiCollection.image must be non-null.
		collection
				.setImageJson(apiCollection.image.data);
	}

	private void copyPost(Post post, ApiPostList.ApiPosts apiPost) {
		post.setPostId(apiPost.id);
		post.setTitle(apiPost.title);
		post.setOgTitle(apiPost.og_title);
		post.setOgDescription(apiPost.og_description);
		post.setCreated(apiPost.created);
		post.setUrl(apiPost.url);
		post.setType(PostConstant.parseType(apiPost.type));
		// photo and tags must be non-null. social_statistic may be null.
		post.setPhoto(apiPost.photo.data);
		post.setTags(apiPost.tags.data);
		// Counts are zeroed first, so an update without statistics clears the old values rather
		// than keeping them.
		post.setSocialLike(0);
		post.setSocialShare(0);

		if (apiPost.social_statistic != null) {
			post.setSocialLike(apiPost.social_statistic.total_like);
			post.setSocialShare(apiPost.social_statistic.total_share);
		}
	}

	/**
	 * Each piece is made only if missing, so a second init reuses the open database and session.
	 */
	private void initDatabase() {
		if (helper == null) {
			helper = new MemefulDatabaseHelper(context);
		}

		if (database == null) {
			database = helper.getWritableDatabase();
		}

		if (daoMaster == null) {
			daoMaster = new DaoMaster(database);
		}

		if (daoSession == null) {
			daoSession = daoMaster.newSession();
		}

		loadOptions();
	}

	/**
	 * The option table is read once. After that, putOption keeps the map and the table in step.
	 */
	private void loadOptions() {
		if (options == null) {
			options = new HashMap<String, String>();
			List<Option> optionEntities = daoSession.getOptionDao().loadAll();
			for (Option option : optionEntities) {
				options.put(option.getKey(), option.getValue());
			}
		}
	}

	/**
	 * A stored "42" gives 42, and a missing key gives defaultValue. A non-numeric string makes
	 * parseLong throw NumberFormatException.
	 */
	public long getLong(String key, long defaultValue) {
		long value = defaultValue;

		String str = getString(key);
		if (str != null) {
			value = Long.parseLong(str);
		}
		return value;
	}

	/**
	 * Returns the first match or null. initList inserts a row only when none exists, so there is
	 * one row per key.
	 */
	public AvailableList getAvailableList(String listKey) {
		List<AvailableList> list = daoSession.getAvailableListDao().queryBuilder()
				.where(AvailableListDao.Properties.ListKey.eq(listKey)).build().list();
		return (list.size() == 0) ? null : list.get(0);
	}

	/**
	 * Unchecked cast: t is not used for checking, so a wrong type only fails as a
	 * ClassCastException where the caller assigns the result.
	 */
	public <T> T getMemoryValue(String key, Class<T> t) {
		return (T) get(key);
	}

	/**
	 * Fixed pages of 18 in ascending id order. For example, offset 36 returns the third page.
	 */
	public List<PostListItem> getItems(String listKey,
			int offset) {
		return daoSession.getPostListItemDao().queryBuilder()
				.where(PostListItemDao.Properties.ListKey.eq(listKey))
				.orderAsc(PostListItemDao.Properties.Id).offset(offset).limit(18).build().list();
	}

	/**
	 * Descending id order, so the rows inserted last come first.
	 */
	public List<PostListItem> queryPostListItems(String listKey, int start,
			int limit) {
		return daoSession.getPostListItemDao().queryBuilder()
				.where(PostListItemDao.Properties.ListKey.eq(listKey))
				.orderDesc(PostListItemDao.Properties.Id).offset(start).limit(limit).build().list();
	}

	/**
	 * Must run before any database call or async post method.
	 */
	public void init(Context context) {
		this.context = context;

		initDatabase();

		HandlerThread thread = new HandlerThread("post-vm-thread");
		thread.start();
		handler = new Handler(thread.getLooper());
	}

	public void updatePost(Post post) {
		daoSession.getPostDao().update(post);
	}

	public void updateListInfo(String listKey, ApiPostList.ApiData apiData) {
		AvailableList list = getAvailableList(listKey);
		// No-op unless initList already made the row.
		if (list != null) {
			list.setName(apiData.list_name);
			list.setNextKey(apiData.next_reference_keys);
			list.setEndOfList(apiData.end_of_list);
			daoSession.getAvailableListDao().update(list);
		}
	}

	/**
	 * Returns "" when the list has no row.
	 */
	public String getNextCursor(String listKey) {
		String nextKey = "";
		AvailableList list = getAvailableList(listKey);
		if (list != null) {
			nextKey = list.getNextKey();
		}
		return nextKey;
	}

	/**
	 * Inserts without checking for an existing entry. AddPostTask removes one first only when
	 * ontop is set.
	 */
	public void addPostToList(String listKey, Post post) {
		PostListItem item = new PostListItem();
		item.setPost(post);
		item.setListKey(listKey);

		daoSession.getPostListItemDao().insert(item);
	}

	/**
	 * Returns at once. The insert happens later on the handler thread.
	 */
	public void addPost(String listKey, Post post, boolean ontop) {
		handler.post(new AddPostTask(this, ontop, listKey, post));
	}

	/**
	 * Listeners run synchronously on the caller's thread after the value is stored, so get
	 * inside a listener sees the new value. The copy-on-write list lets the set change during
	 * notification.
	 */
	public void put(String key, Object value) {
		memoryCache.put(key, value);

		CopyOnWriteArrayList<ValueListener> listenerSet = listeners.get(key);
		if (listenerSet != null) {
			for (ValueListener listener : listenerSet) {
				listener.onValueChanged(key, value);
			}
		}
	}

	/**
	 * The map is updated first. The row is then found by key and updated, or inserted when absent.
	 */
	public void putOption(String key, String value) {
		options.put(key, value);

		List<Option> list = daoSession.getOptionDao().queryBuilder()
				.where(OptionDao.Properties.Key.eq(key)).build().list();

		if (list.size() > 0) {
			Option option = list.get(0);
			option.setValue(value);
			daoSession.update(option);
		} else {
			Option option = new Option();
			option.setKey(key);
			option.setValue(value);
			daoSession.insert(option);
		}
	}

	/**
	 * The instanceof test is false only for a null array, so null does nothing. Posts are saved
	 * and appended in array order.
	 */
	public void addPosts(String listKey, ApiPostList.ApiPosts[] posts) {
		if (posts instanceof ApiPostList.ApiPosts[]) {
			for (ApiPostList.ApiPosts apiPost : posts) {
				Post post = savePost(apiPost);

				addPostToList(listKey, post);
			}
		}
	}

	public void setPickerMode(boolean pickMode) {
		this.pickMode = pickMode;
	}

	public void addCollections(ApiCollection.ApiCollections[] collections) {
		// Runs on the caller's thread in a single transaction, so the inserts commit together.
		daoSession.runInTx(new SaveCollectionsTask(this, collections));
	}

	public boolean isEndOfList(String listKey, boolean defaultValue) {
		boolean value = defaultValue;
		AvailableList list = getAvailableList(listKey);
		if (list != null) {
			// A row whose flag is null counts as ended. With no row, the caller's default is
			// returned.
			value = list.getEndOfList() == null ? true : list.getEndOfList();
		}
		return value;
	}

	/**
	 * A list with no row counts as having no more items.
	 */
	public boolean hasNoMoreItems(String key) {
		return isEndOfList(key, true);
	}

	/**
	 * A new list starts open, marked as a collection, with an empty name and cursor.
	 */
	public void initList(String listKey) {
		AvailableList list = getAvailableList(listKey);
		if (list == null) {
			list = new AvailableList();
			list.setEndOfList(false);
			list.setIsCollection(true);
			list.setListKey(listKey);
			list.setName("");
			list.setNextKey("");
			daoSession.getAvailableListDao().insert(list);
		}
	}

	public boolean isPickMode() {
		return pickMode;
	}

	/**
	 * Drops the list's items and makes sure its row exists, so updateListInfo can store the new
	 * cursor and end flag.
	 */
	public void resetList(String listKey) {
		daoSession.getPostListItemDao().queryBuilder()
				.where(PostListItemDao.Properties.ListKey.eq(listKey)).buildDelete()
				.executeDeleteWithoutDetachingEntities();
		initList(listKey);
	}

	public boolean isPendingFinish() {
		// Shares the key "finishing_chat_head" with setPendingFinish. A missing value reads as
		// false.
		Boolean finishing = getMemoryValue("finishing_chat_head", Boolean.class);
		return finishing == null ? false : finishing;
	}

	public Post getPost(String postId) {
		List<Post> posts = this.daoSession.getPostDao().queryBuilder()
				.where(PostDao.Properties.PostId.eq(postId)).build().list();
		return (posts.size() == 0) ? null : posts.get(0);
	}

	/**
	 * Returns at once. UpdatePostTask writes on the handler thread.
	 */
	public void updatePostAsync(Post post) {
		handler.post(new UpdatePostTask(this, post));
	}

	public Collection getCollection(String collectionId) {
		List<Collection> list = this.daoSession.getCollectionDao().queryBuilder()
				.where(CollectionDao.Properties.CollectionId.eq(collectionId)).list();
		return (list.size() > 0) ? list.get(0) : null;
	}

	public String getString(String key) {
		return options.get(key);
	}

	public Object get(String key) {
		return memoryCache.get(key);
	}

	/**
	 * Matches by the post's local database id, not its server postId, so the post must already be
	 * saved.
	 */
	public void removePostFromList(String listKey, Post post) {
		this.daoSession.getPostListItemDao().queryBuilder()
				.where(PostListItemDao.Properties.ListKey.eq(listKey),
						PostListItemDao.Properties.PostDBId.eq(post.getId())).buildDelete()
				.executeDeleteWithoutDetachingEntities();
	}

	/**
	 * Stored as decimal text, which getLong parses back.
	 */
	public void putInt(String key, int value) {
		putOption(key, Integer.toString(value));
	}

	public void putLong(String key, long value) {
		putOption(key, Long.toString(value));
	}

	public void setPendingFinish(boolean finishingChatHead) {
		put("finishing_chat_head", finishingChatHead);
	}

	public List<Collection> getCollections() {
		return daoSession.getCollectionDao().queryBuilder()
				.orderAsc(CollectionDao.Properties.Id).list();
	}

	public void removePost(String listKey, Post post) {
		handler.post(new RemovePostTask(this, listKey, post));
	}

	/**
	 * Deletes every collection row. List entries and posts are not touched.
	 */
	public void clearCollections() {
		daoSession.getCollectionDao().deleteAll();
	}
}
