/*
 * Runs the floating chat-head service under Robolectric and checks its windows, its touch handling
 * and how it drives the panel activity. Setup grants overlay drawing, zeroes the static
 * visible-activity count, starts the app controller and then creates and starts the service, so
 * each test begins with the bubble already added. Helpers list the views added through the window
 * manager's shadow, send touches at the bubble's coordinates, and build the activity that a tap
 * asked the system to start. The service's internal state is reached through static accessors on
 * ChatHeadService. Each test destroys the service at its end, and tests that moved the bubble
 * first wait for its timer.
 */
package com.evmevo.android.meme.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.evmevo.android.meme.NavActivity;
import com.evmevo.android.meme.otto.SearchRequestEvent;
import com.evmevo.android.meme.post.event.SharedItemEvent;
import com.evmevo.android.meme.ui.BaseActivity;
import com.evmevo.android.meme.ui.ChatHeadSearchWaterfallActivity;
import com.evmevo.android.meme.ui.fragment.ListFragmentsTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.AppController;

import java.time.Duration;
import java.util.List;

/** The chat head as the system runs it: started, tapped, dragged onto the closer. */
@RunWith(RobolectricTestRunner.class)
public class ChatHeadServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<ChatHeadService> controller;
    private ChatHeadService service;
    private View head;

    @Before
    public void start() {
        // The user has let the app draw over other apps; the system starts the service.
        ShadowSettings.setCanDrawOverlays(true);
        // The count is static and outlives a test, so each test starts with no screen of the app
        // counted as visible.
        BaseActivity.sVisibleActivityCount = 0;
        // Started before the service, which reads the repository and the buses through the app
        // controller.
        AppController.getInstance().start(app);
        // create() followed by startCommand with flags 0 and start id 1 plays the system's start
        // of the service.
        controller = Robolectric.buildService(ChatHeadService.class,
                new Intent(app, ChatHeadService.class)).create().startCommand(0, 1);
        service = controller.get();
        head = ChatHeadService.getChatHead(service);
    }

    private List<View> windows() {
        // The shadow window manager keeps the views added to it, so tests can check which windows
        // the service has added or removed.
        ShadowWindowManagerImpl wm = Shadow.extract(ChatHeadService.getWindowManager(service));
        return wm.getViews();
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are both now, with meta state 0, so each call is a fresh
        // single-pointer event.
        long now = SystemClock.uptimeMillis();
        head.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void startShowsBubbleCloserAndOverlays() {
        List<View> windows = windows();
        assertTrue(windows.contains(head));
        assertTrue(windows.contains(ChatHeadService.getCloser(service)));
        assertTrue(windows.contains(ChatHeadService.getOverlayTop(service)));
        assertTrue(windows.contains(ChatHeadService.getOverlayBottom(service)));
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ((WindowManager.LayoutParams) head.getLayoutParams()).type);
        // The closer waits below the screen.
        assertTrue(ChatHeadService.getCloserParams(service).y > ChatHeadService.getScreenHeight(service));
        controller.destroy();
    }

    /** A tap on the bubble where it stands. */
    private void tap() {
        int x = ChatHeadService.getChatHeadParams(service).x;
        int y = ChatHeadService.getChatHeadParams(service).y;
        // A 10-pixel offset lands inside the bubble rather than on its corner; a down followed by
        // an up with no move counts as a tap.
        touch(MotionEvent.ACTION_DOWN, x + 10, y + 10);
        touch(MotionEvent.ACTION_UP, x + 10, y + 10);
    }

    /** The system starts the panel that a tap on the bubble asked for. */
    private ActivityController<NavActivity> openPanel() {
        tap();
        // The tap only asks the system for the panel; setup() then takes that started intent
        // through create, start and resume.
        return Robolectric.buildActivity(NavActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /**
     * The system stops the service once the bubble's last move, 200 ms on its timer's thread, is
     * done, as a user's next step leaves it.
     */
    private void stopAfterMoves() throws InterruptedException {
        // 300 ms of real time covers the 200 ms move with margin; idling the main looper then runs
        // what the timer handed back before the service is destroyed.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
    }

    @Test
    public void tapWithAnotherAppInFrontOpensChatHeadMode() throws Exception {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // A resume event stamped one second ago marks another package as the app in front when the
        // service looks it up.
        shadowOf(usage).addEvent("com.whatsapp", System.currentTimeMillis() - 1000,
                UsageEvents.Event.ACTIVITY_RESUMED);
        tap();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.evmevo.android.meme.NavActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("chat_head_mode", false));
        // The app it was opened over becomes the panel's default share target.
        ChatHeadService.triggerForegroundCheck(service);
        assertEquals("com.whatsapp", ChatHeadService.getAppController(service).getCollectionRepository().get("last_used_package"));
        stopAfterMoves();
    }

    @Test
    public void dropOnCloserStopsServiceAndRemovesWindows() {
        int size = ChatHeadService.getChatHeadSize(service);
        int x = ChatHeadService.getChatHeadParams(service).x;
        int y = ChatHeadService.getChatHeadParams(service).y;
        // Drag the bubble's centre onto the closer's spot: mid-screen, 1.5 sizes above the bottom.
        int closerX = ChatHeadService.getScreenWidth(service) / 2;
        // For example, with a 1920-pixel-high screen and a 200-pixel bubble, the closer's spot is
        // at y = 1920 - 300 = 1620.
        int closerY = ChatHeadService.getScreenHeight(service) - size * 3 / 2;
        // Pressing at the bubble's centre makes the drag carry that centre, not the corner, onto
        // the closer.
        touch(MotionEvent.ACTION_DOWN, x + size / 2, y + size / 2);
        touch(MotionEvent.ACTION_MOVE, closerX, closerY);
        touch(MotionEvent.ACTION_UP, closerX, closerY);
        // Advances Robolectric's clock by 700 ms so that delayed work after the drop runs,
        // including the stop the next line checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        assertTrue(shadowOf(service).isStoppedBySelf());
        // Destroying the service is what removes its windows; the stop alone is not checked for
        // that.
        controller.destroy();
        assertFalse(windows().contains(head));
        assertFalse(windows().contains(ChatHeadService.getCloser(service)));
    }

    @Test
    public void panelObeysHideShowCloseAndFinishesAfterAShare() {
        // Built directly in chat-head mode, without a tap, so the triggers below act on a panel
        // the service never started.
        ActivityController<NavActivity> panel = Robolectric.buildActivity(NavActivity.class,
                new Intent(app, NavActivity.class).putExtra("chat_head_mode", true)).setup();
        View content = panel.get().getWindow().getDecorView();
        // Each trigger is checked right after it with no idling, so the panel's visibility and
        // finish must follow within the call.
        ChatHeadService.triggerHide(service);
        assertEquals(View.INVISIBLE, content.getVisibility());
        ChatHeadService.triggerShowEvent(service);
        assertEquals(View.VISIBLE, content.getVisibility());
        ChatHeadService.triggerClose(service);
        assertTrue(panel.get().isFinishing());
        panel.pause().stop().destroy();
        controller.destroy();
    }

    @Test
    public void oneTapClosesThePanelAndTheScreenOpenedFromItAndTheNextOpensAgain() throws Exception {
        ActivityController<NavActivity> panel = openPanel();
        // A search from the panel opens the chat-head search screen over it.
        AppController.getInstance().postShare(new SearchRequestEvent("a"));
        ActivityController<ChatHeadSearchWaterfallActivity> search = Robolectric.buildActivity(
                ChatHeadSearchWaterfallActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The panel is stopped, as it is while the search screen covers it.
        panel.pause().stop();

        // The single tap must finish both screens; after they are destroyed a second tap must
        // start a new panel in chat-head mode.
        tap();
        assertTrue(search.get().isFinishing());
        assertTrue(panel.get().isFinishing());
        search.pause().stop().destroy();
        panel.destroy();
        tap();
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("chat_head_mode", false));
        stopAfterMoves();
    }

    @Test
    public void shareFromThePanelPutsTheBubbleBackClosed() throws Exception {
        WindowManager.LayoutParams params = ChatHeadService.getChatHeadParams(service);
        int x = params.x;
        int y = params.y;
        ActivityController<NavActivity> panel = openPanel();
        // Opening the panel moves the bubble to the top edge, so the share below starts from y =
        // 0.
        ListFragmentsTest.idleUntil(() -> params.y == 0);

        // The share finishes the panel; within a tick the bubble goes back and the finish clears.
        AppController.getInstance().postShare(new SharedItemEvent());
        assertTrue(panel.get().isFinishing());
        panel.pause().stop().destroy();
        // The saved x and y are those from before the panel opened, so this waits for the bubble
        // to return to its earlier spot.
        ListFragmentsTest.idleUntil(() -> params.x == x && params.y == y);
        // The repository's pending-finish flag must be cleared once the panel has finished.
        assertFalse(AppController.getInstance().getCollectionRepository().isPendingFinish());
        controller.destroy();
    }
}
