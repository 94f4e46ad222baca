/*
 * An IntentService that turns the extras of each incoming intent into one notification on the
 * "reminder" channel. onHandleIntent runs on the service's worker thread. It reads the title,
 * message and icon ids, builds a big-text notification, and adds each icon only when its id is
 * positive. It posts the notification only when a "handle_intent" extra is present. Every reminder
 * uses notification id 1000, so a new one replaces the one still showing.
 */
package com.evmevo.android.lib.reminder;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class ReminderService extends IntentService {

	public ReminderService() {
		super("reminder");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.d("ReminderService", "NotificationHelper.showFunReminderNotification()");

		String title = intent.getStringExtra("title");
		String message = intent.getStringExtra("message");
		// A missing extra gives -1. The checks below use > 0, so an id of 0 is also treated as
		// absent.
		int smallIconId = intent.getIntExtra("small_icon_id", -1);
		int largeIconId = intent.getIntExtra("large_icon_id", -1);

		Log.d("ReminderService", "title=" + title);
		Log.d("ReminderService", "message=" + message);

		// Android 8 and later show a notification only in a channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
					new NotificationChannel("reminder", "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
		}

		final NotificationCompat.Builder notif = new NotificationCompat.Builder(this, "reminder")
				.setAutoCancel(true)
				.setContentTitle(title)
				.setTicker(title)
				.setContentText(message)
				.setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).setSummaryText(message));

		if(largeIconId > 0) {
			// The resource must resolve to a BitmapDrawable, or the cast throws. This line sits
			// outside the try block below.
			BitmapDrawable largeIcon = (BitmapDrawable)getResources().getDrawable(largeIconId);
			notif.setLargeIcon(largeIcon.getBitmap());
		}

		if(smallIconId > 0) {
			notif.setSmallIcon(smallIconId);
		}

		NotificationManager manager = null;
		try {
			Intent handleIntent = intent.getParcelableExtra("handle_intent");
			// Without a handle intent the call returns before notify(), so nothing is shown.
			if(handleIntent == null) {
				return;
			}
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and gives it the
			// latest handle intent's extras. Android 12 and later require a mutability flag.
			PendingIntent pi = PendingIntent.getActivity(this, 0, handleIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			notif.setContentIntent(pi);
			manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// The fixed id 1000 makes each post replace the previous reminder. Any exception in
			// this block ends the call with no notification.
			manager.notify(1000, notif.build());
		} catch (Exception e) {
		}
	}
}
