/*
 * Checks that LocalDataStore keeps list pages, list cursor info, options and collections after its
 * database is closed and reopened. It also checks that resetting a list empties it and that local
 * lists read back newest first. apiPost builds minimal API posts, and reopen closes the old
 * store's database and initialises a new store on the same application, so reads come back through
 * a new connection. Writes follow the order a list refresh uses: reset, add posts, then list info.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evmevo.android.meme.api.ApiCollection;
import com.evmevo.android.meme.api.ApiPostList;
import com.evmevo.android.meme.model.PostListItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The local store: what the API tasks write survives closing and reopening the database. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataStoreTest {

    static ApiPostList.ApiPosts apiPost(String id, String type) {
        ApiPostList.ApiPosts p = new ApiPostList.ApiPosts();
        p.id = id;
        p.title = "title " + id;
        p.type = type;
        // The photo JSON carries a thumbnail URL built from the id and the tags an empty array, so
        // the fields the store parses are present.
        p.photo = new ApiPostList.ApiPhoto("{\"thumbnail_700w\":{\"url\":\"http://127.0.0.1/" + id + ".jpg\"}}");
        p.tags = new ApiPostList.ApiTag("[]");
        return p;
    }

    static LocalDataStore reopen(LocalDataStore store) {
        // The old database is closed before the new store opens the same file, so the checks read
        // what was written rather than the old connection's state.
        store.daoSession.getDatabase().close();
        LocalDataStore reopened = new LocalDataStore();
        reopened.init(RuntimeEnvironment.getApplication());
        return reopened;
    }

    @Test
    public void pageListAndOptionsSurviveReopen() {
        LocalDataStore store = new LocalDataStore();
        store.init(RuntimeEnvironment.getApplication());
        ApiPostList.ApiData page = new ApiPostList.ApiData();
        page.posts = new ApiPostList.ApiPosts[] {apiPost("a1", "Photo"), apiPost("b2", "Animated")};
        page.next_reference_keys = "cursor-2";
        page.end_of_list = true;
        // As PostListTask stores a refreshed page: reset, add, then the list info.
        store.resetList("main");
        store.addPosts("main", page.posts);
        store.updateListInfo("main", page);
        // Storing the same post again updates its row.
        store.addPosts("recent", new ApiPostList.ApiPosts[] {apiPost("a1", "Photo")});
        store.putOption("token", "t1");
        ApiCollection.ApiCollections c = new ApiCollection.ApiCollections();
        c.id = "c7";
        c.title = "Cats";
        c.image = new ApiCollection.ApiImage("{}");
        store.addCollections(new ApiCollection.ApiCollections[] {c});

        store = reopen(store);
        List<PostListItem> items = store.getItems("main", 0);
        assertEquals(2, items.size());
        assertEquals("a1", items.get(0).getPost().getPostId());
        assertEquals("b2", items.get(1).getPost().getPostId());
        // The "Animated" type string given to apiPost is stored as the number 2.
        assertEquals(2, items.get(1).getPost().getType().intValue());
        assertFalse(items.get(0).getPost().getLiked());
        // Both lists point at the same post row id, so storing a1 again under "recent" did not
        // make a second post.
        assertEquals(items.get(0).getPost().getId(), store.getItems("recent", 0).get(0).getPost().getId());
        assertEquals("cursor-2", store.getNextCursor("main"));
        assertTrue(store.hasNoMoreItems("main"));
        assertEquals("t1", store.getString("token"));
        assertEquals("Cats", store.getCollection("c7").getTitle());

        // A refresh drops the list's old items; the local lists read newest first.
        store.resetList("main");
        assertEquals(0, store.getItems("main", 0).size());
        // getPost finds a stored post by its API id; the like list is filled locally, in the order
        // a1 then b2.
        store.addPostToList("like", store.getPost("a1"));
        store.addPostToList("like", store.getPost("b2"));
        assertEquals("b2", store.queryPostListItems("like", 0, 30).get(0).getPost().getPostId());
    }
}
