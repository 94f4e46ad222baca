/*
 * Checks, under Robolectric, that the reminder service turns the title, message and small icon
 * extras of its intent into notification 1000 on the "reminder" channel, but only when a
 * handle_intent extra is present. The one test calls onHandleIntent twice on a single created
 * service, first without that extra and then with it, and reads the posted notification from the
 * shadow notification manager after each call.
 */
package com.evmevo.android.lib.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The reminder posts notification 1000 from its intent, and nothing without a handle intent. */
@RunWith(RobolectricTestRunner.class)
public class ReminderServiceTest {

    @Test
    public void postsNotificationThatOpensTheHandleIntent() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(app, ReminderService.class)
                .putExtra("title", "Meme time")
                .putExtra("message", "New memes are waiting")
                .putExtra("small_icon_id", android.R.drawable.star_on);
        // IntentService hands the intent to its worker thread; the test runs that step itself.
        ReminderService service = Robolectric.buildService(ReminderService.class).create().get();
        service.onHandleIntent(intent);
        // Without handle_intent nothing is posted under id 1000, so the later non-null read can
        // only come from the second call.
        assertNull(Shadows.shadowOf(manager).getNotification(1000));

        Intent open = new Intent(Intent.ACTION_VIEW);
        // putExtra returns the same Intent, so the earlier extras stay and only handle_intent is
        // added; the service is reused, not recreated.
        service.onHandleIntent(intent.putExtra("handle_intent", open));
        Notification n = Shadows.shadowOf(manager).getNotification(1000);
        assertNotNull(n);
        assertEquals("Meme time", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New memes are waiting", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("reminder", n.getChannelId());
        // The notification's content PendingIntent wraps the handle intent: its saved intent keeps
        // the ACTION_VIEW action of open.
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(n.contentIntent).getSavedIntent().getAction());
    }
}
