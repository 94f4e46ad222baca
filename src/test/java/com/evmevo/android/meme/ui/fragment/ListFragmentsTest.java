package com.evmevo.android.meme.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evmevo.android.meme.api.ApiPostList;
import com.evmevo.android.meme.collection.CollectionViewModel;
import com.evmevo.android.meme.otto.ShareRequestEvent;
import com.evmevo.android.meme.post.event.ClickCreateMemeEvent;
import com.evmevo.android.meme.ui.CollectionWaterfallActivity;
import com.evmevo.android.meme.worker.service.ApiTaskService;
import com.evmevo.android.meme.worker.service.DownloadTaskService;
import com.evmevo.android.memeful.R;
import com.google.common.eventbus.Subscribe;
import com.melnykov.fab.FloatingActionButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AppController;
import unnamed.LocalDataStore;

/** The post lists and grids as the tabs host them, fed from the local store and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListFragmentsTest {

    private LocalDataStore store;

    @Before
    public void start() {
        store = AppController.getInstance().getCollectionRepository();
        // The app's services start once per process, while each test has its own Application:
        // media checks look where this test's download service writes.
        AppController.getInstance().appContext = RuntimeEnvironment.getApplication();
        // The store outlives a test.
        store.resetList("like");
        store.resetList("recent");
    }

    static ApiPostList.ApiPosts post(String id) {
        return post(id, "http://127.0.0.1:9/" + id + ".png");
    }

    static ApiPostList.ApiPosts post(String id, String imageUrl) {
        ApiPostList.ApiPosts p = new ApiPostList.ApiPosts();
        p.id = id;
        p.title = "title " + id;
        p.type = "Photo";
        p.photo = new ApiPostList.ApiPhoto("{\"thumbnail_700w\":{\"url\":\"" + imageUrl
                + "\",\"width\":700,\"height\":500}}");
        p.tags = new ApiPostList.ApiTag("[]");
        return p;
    }

    private final List<ActivityController<AppCompatActivity>> hosts = new ArrayList<>();

    <F extends Fragment> F show(F fragment) {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        hosts.add(host);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Stopped lists leave the buses, as on a phone. */
    @After
    public void stop() {
        for (ActivityController<AppCompatActivity> host : hosts) {
            host.pause().stop().destroy();
        }
    }

    /** Points the app at a fresh API stand-in on this machine. */
    public static void startServer() throws Exception {
        System.setProperty("memeful.base_url", "http://127.0.0.1:" + apiserver.ApiServer.start(0));
    }

    /**
     * Plays the system and the worker threads until done holds: runs the main looper, and the
     * API and download services the app starts.
     */
    public static void runUntil(BooleanSupplier done) throws Exception {
        // Real waits: the app's clock is Robolectric's and stands still here.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Class<?> service = Class.forName(intent.getComponent().getClassName());
                if (service == ApiTaskService.class || service == DownloadTaskService.class) {
                    Robolectric.buildService((Class<? extends Service>) service, intent).create().startCommand(0, 1);
                }
            }
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the main looper alone until done holds; the services the app starts wait. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Counts the create-meme requests on the default bus and the share requests. */
    public static class Probe {
        int createMeme;
        ShareRequestEvent share;

        @Subscribe
        public void onClickCreateMeme(ClickCreateMemeEvent event) {
            createMeme++;
        }

        @Subscribe
        public void onShareRequest(ShareRequestEvent event) {
            share = event;
        }
    }

    @Test
    public void gridsShowTheStoreOrTheirEmptyScreensAndLikeIntoTheLikeList() throws Exception {
        ApiPostList.ApiPosts[] posts = new ApiPostList.ApiPosts[20];
        for (int i = 0; i < posts.length; i++) {
            posts[i] = post("g" + i);
        }
        store.addPosts("recent", posts);
        WaterfallGridFragment recent = show(WaterfallGridFragment.newInstance("recent"));
        WaterfallGridFragment like = WaterfallGridFragment.newInstance("like");
        like.setEmptyViewId(R.id.noFavorite);
        show(like);
        runUntil(() -> recent.adapter.getCount() == 20);
        assertEquals(View.VISIBLE, like.getView().findViewById(R.id.noFavorite).getVisibility());

        // Pull to refresh reloads from the store and ends its spinner.
        recent.onRefresh();
        assertTrue(recent.swipeContainer.isRefreshing());
        runUntil(() -> !recent.swipeContainer.isRefreshing());

        // Liking from the grid puts the post in the "like" list, which the like grid then shows.
        View cell = recent.gridView.getAdapter().getView(0, null, recent.gridView);
        cell.findViewById(R.id.btn_like).performClick();
        runUntil(() -> store.queryPostListItems("like", 0, 30).size() == 1);
        like.onRefresh();
        runUntil(() -> like.adapter.getCount() == 1);
        assertEquals(View.GONE, like.getView().findViewById(R.id.noFavorite).getVisibility());
    }

    @Test
    public void gridShareOfAnImageNotYetDownloadedGoesOnOnceItIs() throws Exception {
        startServer();
        String image = System.getProperty("memeful.base_url") + "/media/teal.png";
        store.addPosts("recent", new ApiPostList.ApiPosts[] {post("s1", image)});
        WaterfallGridFragment recent = show(WaterfallGridFragment.newInstance("recent"));
        // Only the main looper runs here, so the image download the list asks for waits.
        idleUntil(() -> recent.adapter.getCount() > 0);
        Probe probe = new Probe();
        AppController.getInstance().registerShare(probe);
        recent.gridView.getAdapter().getView(0, null, recent.gridView).findViewById(R.id.btn_share).performClick();
        assertNull(probe.share);
        runUntil(() -> probe.share != null);
        assertEquals("s1", probe.share.postId);
    }

    /** The posts of the list, and the loading row while the server has more. */
    private static int loadedRows(PostListBaseFragment list) {
        return list.getPostList().size() + (list.getPostList().isEndReached() ? 0 : 1);
    }

    @Test
    public void postListShowsServerRowsLikesAndAsksForAMeme() throws Exception {
        startServer();
        PostListBaseFragment list = show(new PostListBaseFragment());
        ListView rows = (ListView) list.getListView();
        // The rows end with the loading row while the server has more. A load-more may follow the
        // first page on its own, so the rows are read once the adapter has caught up with the list.
        runUntil(() -> list.getPostList().size() > 0 && !list.swipeContainer.isRefreshing()
                && rows.getAdapter().getCount() == loadedRows(list));
        assertEquals(loadedRows(list), rows.getAdapter().getCount());

        View row = rows.getAdapter().getView(0, null, rows);
        row.findViewById(R.id.btn_like).performClick();
        runUntil(() -> store.queryPostListItems("like", 0, 30).size() == 1);
        row.findViewById(R.id.btn_like).performClick();
        runUntil(() -> store.queryPostListItems("like", 0, 30).isEmpty());

        Probe probe = new Probe();
        AppController.getInstance().register(probe);
        FloatingActionButton button = (FloatingActionButton) list.getView().findViewById(R.id.button_floating_action);
        button.performClick();
        assertEquals(1, probe.createMeme);

        // Scrolling down the list hides the button.
        rows.setSelection(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(button.isVisible());
    }

    /**
     * The list's end flag, which decides its loading row, changes on the main thread with its
     * posts: a laid-out list never sees its count change unannounced.
     */
    @Test
    public void postListEndChangesOnlyWithItsPostsOnTheMainThread() throws Exception {
        store.resetList("main");
        store.addPosts("main", new ApiPostList.ApiPosts[] {post("e1")});
        PostListBaseFragment list = show(new PostListBaseFragment());
        ListAdapter rows = list.getListView().getAdapter();
        idleUntil(() -> list.getPostList().size() == 1);
        assertEquals(2, rows.getCount());

        // The server's answer ends the list; the next load finds no more posts.
        ApiPostList.ApiData last = new ApiPostList.ApiData();
        last.end_of_list = true;
        store.updateListInfo("main", last);
        list.getPostList().loadMore();
        for (int i = 0; i < 300 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        assertEquals(2, rows.getCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getCount());
    }

    /**
     * Restored after the process ended, a list, a grid and the collections find no kept model: each
     * makes a new one and loads it. Only the collections ask the server here, so no answer comes
     * late to a restored list.
     */
    @Test
    public void listsRestoredAfterTheProcessEndedLoadAgain() throws Exception {
        startServer();
        store.resetList("main");
        store.addPosts("main", new ApiPostList.ApiPosts[] {post("r1")});
        store.addPosts("recent", new ApiPostList.ApiPosts[] {post("r2")});
        PostListBaseFragment list = show(new PostListBaseFragment());
        WaterfallGridFragment grid = show(WaterfallGridFragment.newInstance("recent"));
        idleUntil(() -> list.getPostList().size() == 1 && grid.adapter.getCount() == 1);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        show(CollectionListFragment.newInstance(false));
        runUntil(() -> store.getCollections().size() == 3);

        for (String kept : new String[] {"vm-main", "vm-recent", "collection-vm"}) {
            store.put(kept, null);
        }
        List<Fragment> restored = new ArrayList<>();
        for (ActivityController<AppCompatActivity> host : hosts) {
            host.recreate();
            restored.add(host.get().getSupportFragmentManager().findFragmentById(android.R.id.content));
        }
        PostListBaseFragment newList = (PostListBaseFragment) restored.get(0);
        WaterfallGridFragment newGrid = (WaterfallGridFragment) restored.get(1);
        CollectionListFragment collections = (CollectionListFragment) restored.get(2);
        idleUntil(() -> newList.getPostList().size() > 0 && newGrid.adapter.getCount() == 1
                && collections.findListView(collections.getView()).getAdapter().getCount() == 3);
        // The store outlives the test: other list tests start from an empty main list.
        store.resetList("main");
    }

    @Test
    public void collectionsListShowsTheServersCollectionsRefreshesAndOpensOne() throws Exception {
        startServer();
        CollectionListFragment list = show(CollectionListFragment.newInstance(false));
        ListAdapter rows = list.findListView(list.getView()).getAdapter();
        runUntil(() -> rows.getCount() == 3 && !list.swipeContainer.isRefreshing());

        // Pull to refresh asks the server again and stops its spinner when the list is reloaded.
        list.swipeContainer.setRefreshing(true);
        list.onRefresh();
        runUntil(() -> !list.swipeContainer.isRefreshing());

        // A tap opens the collection screen with the collection's server id.
        rows.getView(0, null, list.findListView(list.getView())).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CollectionWaterfallActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(((CollectionViewModel) rows.getItem(0)).getId(), open.getStringExtra("id"));
    }
}
