package com.evmevo.android.meme.ui;

import static com.evmevo.android.meme.ui.fragment.ListFragmentsTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.etsy.android.grid.HeaderViewListAdapter;
import com.evmevo.android.meme.NavActivity;
import com.evmevo.android.meme.post.event.SharedItemEvent;
import com.evmevo.android.meme.ui.fragment.ListFragmentsTest;
import com.evmevo.android.meme.ui.fragment.WaterfallGridFragment;
import com.evmevo.android.meme.ui.widget.MemefulGridView;
import com.evmevo.android.meme.worker.service.ApiTaskService;
import com.evmevo.android.memeful.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.AppController;
import unnamed.ChatHeadTheme;
import unnamed.LocalDataStore;
import unnamed.TagSpan;

/** The search and collection screens, started from their own intents against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WaterfallScreensTest {

    private LocalDataStore store;

    @Before
    public void start() throws Exception {
        ListFragmentsTest.startServer();
        store = AppController.getInstance().getCollectionRepository();
        store.resetList("like");
    }

    private ActivityController<? extends NavActivity> controller;

    <A extends NavActivity> A open(Class<A> screen, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value);
        ActivityController<A> started = Robolectric.buildActivity(screen, intent).setup();
        controller = started;
        return started.get();
    }

    /** A stopped screen leaves the buses, as on a phone. */
    @After
    public void stop() {
        controller.pause().stop().destroy();
    }

    /** Lets animations, layout and the 3 s load-more pause pass on the app's clock. */
    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The grid's own adapter, inside the one that adds its header and footer. */
    static ListAdapter posts(WaterfallGridFragment grid) {
        return ((HeaderViewListAdapter) grid.gridView.getAdapter()).getWrappedAdapter();
    }

    static WaterfallGridFragment grid(NavActivity screen) throws Exception {
        WaterfallGridFragment grid = (WaterfallGridFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.waterfall_container);
        runUntil(() -> posts(grid).getCount() == 18);
        return grid;
    }

    /**
     * A tap on the second post opens the overlay there; its like button puts the post in the
     * "like" list and takes it out again.
     */
    View openAndLike(NavActivity screen, WaterfallGridFragment grid) throws Exception {
        posts(grid).getView(1, null, grid.gridView).findViewById(R.id.image).performClick();
        idleFor(1);
        View overlay = (View) screen.mPostViewPager.getParent().getParent();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(posts(grid).getCount(), screen.mCurrentPagerAdapter.getCount());
        assertEquals(1, screen.mPostViewPager.getCurrentItem());

        overlay.findViewById(R.id.btn_like).performClick();
        runUntil(() -> store.queryPostListItems("like", 0, 30).size() == 1);
        overlay.findViewById(R.id.btn_like).performClick();
        runUntil(() -> store.queryPostListItems("like", 0, 30).isEmpty());
        return overlay;
    }

    @Test
    public void searchScreenShowsResultsPagesOnKeepsThemOnReturnAndSearchesATag() throws Exception {
        SearchWaterfallActivity screen = open(SearchWaterfallActivity.class, "query", "a");
        WaterfallGridFragment grid = grid(screen);
        // Scrolling to the end of the grid brings the next page from the server.
        idleFor(4);
        ((MemefulGridView) grid.gridView).setPosition(grid.gridView.getCount() - 1);
        idleFor(1);
        runUntil(() -> posts(grid).getCount() == 23);

        // Back from another app, the screen keeps every page and asks the server for none.
        controller.pause().stop();
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        controller.restart().resume();
        idleFor(1);
        assertEquals(23, posts(grid).getCount());
        Intent asked;
        while ((asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            assertNotEquals(ApiTaskService.class.getName(), asked.getComponent().getClassName());
        }
        View overlay = openAndLike(screen, grid);

        // A tag on the open post searches again.
        TextView tags = (TextView) screen.mPostViewPager.findViewWithTag("item-1").findViewById(R.id.post_tags);
        TagSpan tag = ((Spanned) tags.getText()).getSpans(0, tags.length(), TagSpan.class)[0];
        tag.onClick(tags);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchWaterfallActivity.class.getName(), next.getComponent().getClassName());

        // Back closes the overlay.
        screen.onBackPressed();
        idleFor(1);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void searchWithoutResultsExploresAwayAndTheNextSearchAddsNoThread() throws Exception {
        SearchWaterfallActivity screen = open(SearchWaterfallActivity.class, "query", "zzz");
        View empty = screen.findViewById(R.id.noSearchResults);
        runUntil(() -> empty.getVisibility() == View.VISIBLE);
        empty.findViewById(R.id.btnExplore).performClick();
        assertTrue(screen.isFinishing());

        // Every search's list loads on the one worker thread the lists share.
        long workers = workerThreads();
        controller.pause().stop().destroy();
        open(SearchWaterfallActivity.class, "query", "zzz");
        assertEquals(workers, workerThreads());
    }

    private static long workerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("post-vm-thread")).count();
    }

    @Test
    public void collectionScreenShowsItsPostsPagesOnInTheOverlayAndCloses() throws Exception {
        CollectionWaterfallActivity screen = open(CollectionWaterfallActivity.class, "id", "c-office");
        WaterfallGridFragment grid = grid(screen);
        openAndLike(screen, grid);
        // Swiping near the end of the overlay brings the next page to the overlay and the grid.
        screen.mPostViewPager.setCurrentItem(17);
        runUntil(() -> screen.mCurrentPagerAdapter.getCount() == 20 && posts(grid).getCount() == 20);

        screen.findViewById(R.id.btn_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chatHeadScreenShowsTheCollectionAndClosesAfterAShare() throws Exception {
        ChatHeadCollectionWaterfallActivity screen = open(ChatHeadCollectionWaterfallActivity.class, "id", "c-office");
        grid(screen);
        assertTrue(screen.getCurrentTheme() instanceof ChatHeadTheme);
        AppController.getInstance().postShare(new SharedItemEvent());
        assertTrue(screen.isFinishing());
    }
}
