package com.evmevo.android.lib.reminder;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import unnamed.NotificationBuilder;
import unnamed.NotificationStyle;

public class ReminderService extends IntentService {

	public ReminderService() {
		super("reminder");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.d("ReminderService", "NotificationHelper.showFunReminderNotification()");

		String title = intent.getStringExtra("title");
		String message = intent.getStringExtra("message");
		int smallIconId = intent.getIntExtra("small_icon_id", -1);
		int largeIconId = intent.getIntExtra("large_icon_id", -1);

		Log.d("ReminderService", "title=" + title);
		Log.d("ReminderService", "message=" + message);

		final NotificationBuilder notif = new NotificationBuilder(this)
				.setAutoCancel(true)
				.setContentTitle(title)
				.setTicker(title)
				.setContentText(message)
				.setStyle(new NotificationStyle().setBigContentTitle(title).setSummaryText(message));

		// Ids of 0 or less, including the -1 default for a missing extra, are skipped. The
		// resource must resolve to a BitmapDrawable for the cast to succeed.
		if(largeIconId > 0) {
			BitmapDrawable largeIcon = (BitmapDrawable)getResources().getDrawable(largeIconId);
			notif.setLargeIcon(largeIcon.getBitmap());
		}

		if(smallIconId > 0) {
			notif.setSmallIcon(smallIconId);
		}

		NotificationManager manager = null;
		// Any exception while posting is swallowed, so the service ends without a notification.
		try {
			Intent handleIntent = intent.getParcelableExtra("handle_intent");
			// Without a handle intent, nothing is posted at all.
			if(handleIntent == null) {
				return;
			}
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and gives it the
			// latest handle intent's extras.
			PendingIntent pi = PendingIntent.getActivity(this, 0, handleIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			notif.setContentIntent(pi);
			manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// The fixed id 1000 means each reminder replaces the previous one instead of stacking.
			manager.notify(1000, notif.build());
		} catch (Exception e) {
		}
	}
}
