/*
 * Checks that the analytics tracker passes share, share-platform and view-count events to
 * FlurryAgent and RLogger with the names and counts it derives. It also checks that the first
 * visible BaseActivity opens a reporting session and its stop closes it. Finally it checks that
 * init sets up the logger on every call but builds the crash reporter configuration only once. The
 * FlurryAgent and RLogger records are static and outlive a test, so each test clears what it reads
 * or reads only the newest entries.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evmevo.android.meme.ui.BaseActivity;
import com.flurry.android.FlurryAgent;
import com.ninegag.android.library.rlogger.RLogger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Map;

/** Analytics and crash logging reach the stand-ins with the values the tracker computes. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void eventsReachFlurryAndRLoggerWithComputedNames() {
        // FlurryAgent.events and the RLogger singleton's counts are shared with other tests;
        // clearing them makes index 0 and the counters below belong to this test.
        FlurryAgent.events.clear();
        RLogger logger = RLogger.getInstance();
        logger.counts.clear();

        AnalyticsTracker.logShareToApp("com.whatsapp");
        Map.Entry<String, Map<String, String>> event = FlurryAgent.events.get(0);
        assertEquals("Share to Which app", event.getKey());
        assertEquals(Collections.singletonMap("App", "com.whatsapp"), event.getValue());
        // The entries list is not cleared here, so the last entry is read: the category, the
        // action and the package, in that order.
        assertArrayEquals(new String[]{"SHARE_TO", "USER_ACTION", "com.whatsapp"},
                logger.entries.get(logger.entries.size() - 1));

        // A share target "package/activity" or "package:extra" is logged under its platform
        // name; a package the lookup does not know is "others".
        AnalyticsTracker.logPostSharePlatform("com.whatsapp/.ContactPicker");
        AnalyticsTracker.logPostSharePlatform("org.example.app:x/Share");
        assertEquals(Integer.valueOf(1), logger.counts.get("USER_ACTION.POST_SHARE_PLATFORMS.whatsapp"));
        assertEquals(Integer.valueOf(1), logger.counts.get("USER_ACTION.POST_SHARE_PLATFORMS.others"));

        // The list key "top-posts" is logged upper-cased with '-' turned to '_', giving TOP_POSTS,
        // and the whole count 3 lands in that one counter.
        AnalyticsTracker.logViewPostCount("top-posts", 3);
        assertEquals(Integer.valueOf(3), logger.counts.get("USER_ACTION.ACTION_VIEW_POST.TOP_POSTS"));
    }

    @Test
    public void firstVisibleActivityOpensSessionAndLastStopEndsIt() {
        AppController.getInstance().start(RuntimeEnvironment.getApplication());
        // The visible-activity counter is static; resetting it to 0 makes this activity the first
        // visible one, the case that opens the session.
        BaseActivity.sVisibleActivityCount = 0;
        RLogger logger = RLogger.getInstance();
        logger.entries.clear();
        logger.counts.clear();

        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        assertEquals("YOUR_FLURRY_API_KEY", FlurryAgent.sessionApiKey);
        assertTrue(FlurryAgent.useHttps);
        assertEquals("APP_DID_BECOME_ACTIVE", logger.entries.get(0)[0]);

        // Posts viewed on the main screen are reported once, when the session ends.
        screen.get().appController.getCollectionRepository().put("VIEWED_MAIN", 4);
        // Stopping the only visible activity ends the session: the session key is cleared, the
        // resign entry follows the active one at index 1, and the stored count 4 is logged and
        // reset to 0.
        screen.pause().stop();
        assertNull(FlurryAgent.sessionApiKey);
        assertEquals("APP_WILL_RESIGN_ACTIVE", logger.entries.get(1)[0]);
        assertEquals(Integer.valueOf(4), logger.counts.get("USER_ACTION.ACTION_VIEW_POST.MAIN"));
        assertEquals(0, screen.get().appController.getCollectionRepository().get("VIEWED_MAIN"));
    }

    @Test
    public void initSetsUpLoggerAndCrashReporterOnce() {
        AnalyticsTracker.init(RuntimeEnvironment.getApplication(), "", "", "install-1");
        RLogger logger = RLogger.getInstance();
        assertEquals("com.evmevo.android.memeful", logger.appId);
        CrashConfigBuilder.Config config = CrashReporter.config;
        assertTrue(config.callback instanceof AppCrashCallback);

        // A later start only initialises the logger again.
        AnalyticsTracker.init(RuntimeEnvironment.getApplication(), "", "", "install-2");
        // The install id passed last becomes the logger's channel, which shows that the second
        // init reached the logger.
        assertEquals("install-2", logger.channel);
        // assertSame shows that the second init left the first crash configuration in place
        // instead of building a new one.
        assertSame(config, CrashReporter.config);

        // The reporter calls back after a crashed launch: the crash and its breadcrumbs are sent.
        int sent = logger.previousBreadcrumbsSent;
        // The callback is invoked the way the crash reporter would invoke it, so no real crash is
        // needed.
        config.callback.onLastLaunchCrashed();
        assertEquals("DID_CRASH_ON_LAST_LOAD", logger.entries.get(logger.entries.size() - 1)[0]);
        // The counter rises by exactly one, so the earlier breadcrumbs are sent once per reported
        // crash.
        assertEquals(sent + 1, logger.previousBreadcrumbsSent);
    }
}
