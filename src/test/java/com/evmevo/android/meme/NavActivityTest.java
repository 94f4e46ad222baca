/*
 * Drives the main screen, NavActivity, under Robolectric from the launcher intent: launch() gives
 * each test a fresh activity, and close() pauses, stops and destroys it afterwards. The tests
 * reach the tabs through the pager's adapter and through the strip's row of tab views. They send
 * requests through AppController's bus, and they advance the main looper with idle() so posted and
 * delayed work has run before they assert. The server from ListFragmentsTest is started once for
 * the whole class. The later tests also read RLogger's launch counts and the bottom ad container.
 */
package com.evmevo.android.meme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.evmevo.android.meme.otto.RequestOverlayEvent;
import com.evmevo.android.meme.otto.RequestSwitchTabEvent;
import com.evmevo.android.meme.otto.api.NetworkErrorEvent;
import com.evmevo.android.meme.ui.CollectionWaterfallActivity;
import com.evmevo.android.meme.ui.SearchWaterfallActivity;
import com.evmevo.android.meme.ui.fragment.BaseFragment;
import com.evmevo.android.meme.ui.fragment.BaseTabFragment;
import com.evmevo.android.meme.ui.fragment.CollectionListFragment;
import com.evmevo.android.meme.ui.fragment.ListFragmentsTest;
import com.evmevo.android.meme.ui.fragment.MoreTabFragment;
import com.evmevo.android.meme.ui.fragment.PostListBaseFragment;
import com.evmevo.android.memeful.R;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.ninegag.android.library.rlogger.RLogger;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.AppController;
import unnamed.PostItemList;
import unnamed.TabPagerAdapter;
import unnamed.TabSelectionListener;
import unnamed.TabSelectionTracker;

/** The main screen started from the launcher: its tabs, search box, requests and Back. */
@RunWith(RobolectricTestRunner.class)
public class NavActivityTest {

    /**
     * Kept so that close() and the recreation and restart tests move the same activity through its
     * lifecycle.
     */
    private ActivityController<NavActivity> controller;
    private NavActivity activity;

    @BeforeClass
    public static void server() throws Exception {
        ListFragmentsTest.startServer();
    }

    @Before
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The package's launcher intent, which onlyTheMainScreensCreationLogsALaunch expects to be
        // logged under the LAUNCHER source.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(NavActivity.class, launcher).setup();
        activity = controller.get();
        // 250 ms of main-looper time lets the work posted during setup run before any test reads
        // the tabs.
        idle(250);
    }

    /** The buses outlive a test: the screen leaves them as the system would close it. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * Moves the main looper's clock forward by ms, running everything posted or delayed up to that
     * point.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Fragment tab(int position) {
        // Asks the pager's adapter for the fragment at a position; the tests cast it to the tab
        // type they expect there.
        return TabPagerAdapter.getFragmentAt((TabPagerAdapter) activity.getViewPager().getAdapter(), position);
    }

    private View tabView(int position) {
        // The strip's first child holds one view per tab in position order; a tab view is itself a
        // group whose first child is its icon.
        return ((ViewGroup) activity.getTabs().getChildAt(0)).getChildAt(position);
    }

    /** Records the selection callbacks of one tab, as its fragment hears them. */
    static class Heard implements TabSelectionListener {
        /**
         * Callbacks append in arrival order, so the log shows both which callbacks came and their
         * sequence.
         */
        String log = "";

        public void onTabSelected() { log += "selected "; }

        public void onCurrentTabTapped() { log += "tapped "; }

        public void onTabDeselected() { log += "deselected "; }
    }

    @Test
    public void launchShowsTabsInCodedOrderAndTheSearchBox() {
        assertTrue(tab(0) instanceof CollectionListFragment);
        assertEquals("recent", tab(1).getArguments().getString("list_key"));
        assertEquals("like", tab(2).getArguments().getString("list_key"));
        assertTrue(tab(3) instanceof MoreTabFragment);
        assertEquals("list-main", ((PostListBaseFragment) tab(4)).getListKey());
        // Five tab views, one for each fragment checked above.
        assertEquals(5, ((ViewGroup) activity.getTabs().getChildAt(0)).getChildCount());
        assertTrue(((BaseTabFragment) tab(0)).isTabSelected());
        assertEquals("Search memes", activity.getSearchViewInActionBar().getHint().toString());
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
    }

    @Test
    public void tapsAndSwipesSelectTabsAndTheirFragmentsHearIt() {
        Heard heard = new Heard();
        // The tracker watches tab(1), the "recent" list, and forwards its selection changes to
        // heard once it is registered both with the tab bar and on the bus.
        TabSelectionTracker tracker = new TabSelectionTracker(tab(1), heard);
        AppController.getInstance().registerTabbar(tracker);
        AppController.getInstance().register(tracker);

        // First tap selects tab 1; the second tap on the now current tab counts as a tap, not a
        // new selection.
        tabView(1).performClick();
        tabView(1).performClick();
        activity.getViewPager().setCurrentItem(2, true);
        idle(500);
        // The animated move to tab 2 adds the deselection, which is why the check waits 500 ms.
        assertEquals("selected tapped deselected ", heard.log);
        assertTrue(((BaseTabFragment) tab(2)).isTabSelected());
        assertFalse(((BaseTabFragment) tab(0)).isTabSelected());
        ImageView icon = (ImageView) ((ViewGroup) tabView(2)).getChildAt(0);
        // The selected tab's icon has switched to the selected favourite drawable.
        assertEquals(R.drawable.icn_tab_favourite_selected, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void selectedTabAndTabSetupSurviveRecreation() {
        activity.getViewPager().setCurrentItem(2);
        // recreate() rebuilds the activity from saved state; the test continues with the new
        // instance.
        activity = controller.recreate().get();
        idle(250);
        assertEquals(2, activity.getViewPager().getCurrentItem());
        assertTrue(((BaseTabFragment) tab(2)).isTabSelected());
        // The restored fragments, not fresh copies, carry what onCreate sets on the tabs.
        assertEquals("TAB_RECENT", ((BaseFragment) tab(1)).getTimerTag());
    }

    @Test
    public void searchEnterOpensTheSearchScreenWithTheQuery() {
        EditText search = activity.getSearchViewInActionBar();
        // Enter with an empty box starts nothing.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertNull(shadowOf(activity).getNextStartedActivity());

        search.setText("cat");
        // With "cat" typed, Enter starts the search screen and passes the text as the query extra.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchWaterfallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("cat", started.getStringExtra("query"));
    }

    @Test
    public void searchFocusCoversTheScreenAndBackButtonCoverTapOrBackLeaveIt() {
        EditText search = activity.getSearchViewInActionBar();
        View cover = activity.findViewById(R.id.image_cover);
        // Three ways out, tried in turn: the search back button, a tap on the cover, and null,
        // which the loop below turns into the Back key.
        View[] ways = {activity.findViewById(R.id.btn_search_back), cover, null};
        for (View way : ways) {
            // Each round refocuses the box, so every way out starts from the same covered state.
            search.requestFocus();
            idle(250);
            assertEquals(View.GONE, activity.getTabs().getVisibility());
            assertEquals(View.VISIBLE, cover.getVisibility());
            if (way != null) {
                way.performClick();
            } else {
                activity.onBackPressed();
            }
            idle(500);
            assertFalse(search.isFocused());
            assertEquals(View.VISIBLE, activity.getTabs().getVisibility());
            assertEquals(View.GONE, cover.getVisibility());
        }
        // Back here only left search; it did not finish the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void thePostListTabsButtonOpensTheCreateMemeSheet() {
        // Tab 4 is the post list tab seen in the launch test; its floating action button lives in
        // its view.
        activity.getViewPager().setCurrentItem(4);
        tab(4).getView().findViewById(R.id.button_floating_action).performClick();
        assertTrue(activity.mBottomSheet.isShowing());
    }

    @Test
    public void switchTabRequestsAndThePendingMainTabJump() {
        activity.getViewPager().setCurrentItem(2);
        // A switch request for 3, posted while tab 2 is shown, leaves the pager on tab 0.
        AppController.getInstance().post(new RequestSwitchTabEvent(3));
        assertEquals(0, activity.getViewPager().getCurrentItem());

        // The search screen's "explore" leaves the jump for the main screen's next start.
        activity.getViewPager().setCurrentItem(2);
        // A go_main_tab value of 1 followed by a restart also lands on tab 0 and sets the value
        // back to 0, so the jump happens once.
        AppController.getInstance().getCollectionRepository().put("go_main_tab", 1);
        controller.pause().stop().start().resume();
        assertEquals(0, activity.getViewPager().getCurrentItem());
        assertEquals(0, AppController.getInstance().getCollectionRepository().get("go_main_tab"));
    }

    @Test
    public void networkErrorFromAWorkerThreadShowsAToast() throws Exception {
        // Posting from another thread and joining it before idling checks that the toast still
        // appears once the main looper runs.
        Thread worker = new Thread(() -> AppController.getInstance().post(new NetworkErrorEvent()));
        worker.start();
        worker.join();
        idle(250);
        assertEquals("Please check your network.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeavesSearchThenClosesTheOverlayThenTheApp() {
        activity.getSearchViewInActionBar().requestFocus();
        // With search focused and an overlay open on the recent list, each Back press below closes
        // one layer.
        AppController.getInstance().post(new RequestOverlayEvent(new PostItemList("recent", AppController.getInstance().getEventChannel("test")), 0));
        idle(500);
        View overlay = (View) activity.findViewById(R.id.overlay_view_pager_container).getParent();
        activity.onBackPressed();
        assertFalse(activity.getSearchViewInActionBar().isFocused());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The second Back closes the overlay; idle(1000) runs before the overlay is checked as
        // gone.
        activity.onBackPressed();
        idle(1000);
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // With nothing left to close, Back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /**
     * Only the main screen's creation is a launch: the searches and the collection opened from it
     * log none, while a start from another app's PICK and from the bubble each log their own.
     */
    @Test
    public void onlyTheMainScreensCreationLogsALaunch() {
        RLogger logger = RLogger.getInstance();
        // The logger is a shared instance, so its entries and counts are cleared before this test
        // counts launches.
        logger.entries.clear();
        logger.counts.clear();
        Application app = RuntimeEnvironment.getApplication();
        // Each screen is created and torn down in turn, so each creation's logging can be
        // attributed.
        Robolectric.buildActivity(NavActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().pause().stop().destroy();
        for (String query : new String[] {"cat", "dog"}) {
            Robolectric.buildActivity(SearchWaterfallActivity.class, new Intent(app, SearchWaterfallActivity.class).putExtra("query", query)).setup().pause().stop().destroy();
        }
        Robolectric.buildActivity(CollectionWaterfallActivity.class, new Intent(app, CollectionWaterfallActivity.class).putExtra("id", "c-office")).setup().pause().stop().destroy();
        Robolectric.buildActivity(NavActivity.class, new Intent("com.evmevo.android.PICK").setClass(app, NavActivity.class)).setup().pause().stop().destroy();
        Robolectric.buildActivity(NavActivity.class, new Intent(app, NavActivity.class).putExtra("chat_head_mode", true)).setup().pause().stop().destroy();

        // Each of the three sources is logged exactly once, and APP_DID_LAUNCH appears three times
        // in all, once per NavActivity creation.
        for (String source : new String[] {"LAUNCHER", "PICKER", "CHATHEAD"}) {
            assertEquals(Integer.valueOf(1), logger.counts.get("APP_DID_LAUNCH_FROM_" + source));
        }
        assertEquals(3, logger.entries.stream().filter(entry -> entry[0].equals("APP_DID_LAUNCH")).count());
    }

    @Test
    public void floatingBannerSlidesInOnAListTabAndOutOnTheMoreTab() {
        ViewGroup banner = activity.findViewById(R.id.bottomAdContainer);
        // Tab 1 is a list tab, where the banner is expected to show.
        activity.getViewPager().setCurrentItem(1);
        // The first overlay builds the banner: the Audience Network answers no fill, so the
        // publisher's banner takes its place, loads and slides in on the list tab.
        AppController.getInstance().post(new RequestOverlayEvent(new PostItemList("recent", AppController.getInstance().getEventChannel("test")), 0));
        idle(1000);
        assertTrue(banner.getChildAt(0) instanceof PublisherAdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.onBackPressed();
        // After the overlay is closed, moving to tab 3, the More tab, has hidden the banner within
        // 1000 ms.
        activity.getViewPager().setCurrentItem(3);
        idle(1000);
        assertEquals(View.GONE, banner.getVisibility());
    }
}
