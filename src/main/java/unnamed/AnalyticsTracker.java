/*
 * Static facade that sends app events to two analytics backends: RLogger events and counters, and
 * Flurry events that carry one named parameter; a few methods send to both. Shared static state
 * holds one stopwatch per collection key and a set of ignored event names. init sets up RLogger
 * and, on its first call only, the crash reporter. Visit timing runs startTimer, then pauseTimer
 * as often as needed, then stopTimer, which logs the elapsed seconds as a count and resets that
 * stopwatch.
 */
package unnamed;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.ninegag.android.library.rlogger.RLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AnalyticsTracker {

	public static boolean enabled;

	/**
	 * Set by the first init so the crash reporter is started once per process.
	 */
	protected static boolean loggerInitialized;

	static {
		enabled = false;
		loggerInitialized = false;
		// These assignments hold, even though the fields are declared further down, because those
		// declarations have no initializer that would run after this block.
		ignoredEvents = new HashSet<String>();
		timers = new HashMap();
	}

	private static HashSet<String> ignoredEvents;
	private static Map<String, Stopwatch> timers;

	// RLogger related
	public static void logPreviousCrash() {
		// This is the only event sent through logIfNotIgnored. After it, the crash breadcrumbs are
		// sent with sendPreviousBreadcrumb.
		AnalyticsTracker.logIfNotIgnored("DID_CRASH_ON_LAST_LOAD",
				"USER_EXPERIENCE", "Last app launch crashed");
		RLogger.getInstance().sendPreviousBreadcrumb();
	}

	/**
	 * percentage is a fraction: 0.456 becomes Math.round(45.6) = 46, logged as "46%".
	 */
	public static void logDownloadQuit(float percentage) {
		RLogger.getInstance().log(
				"APP_CLOSE_BEFORE_DOWNLOAD_COMPLETE",
				"USER_PARTICIPATION",
				"Quit app, list download percentage = "
						+ Math.round(percentage * 100) + "%");
	}

	/**
	 * Pair each call with endFlurrySession on the same context.
	 */
	public static void startFlurrySession(Context context) {
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onStartSession(context, "YOUR_FLURRY_API_KEY");
	}

	/**
	 * RLogger.init runs on every call. Only the crash reporter setup is guarded.
	 */
	public static void init(Context context, String key, String versionName,
			String channel) {
		RLogger.getInstance().init("com.evmevo.android.memeful", key, context,
				versionName, channel);

		if (!loggerInitialized) {
			CrashReporter.start(
					context,
					new CrashConfigBuilder().setCallback(new AppCrashCallback())
							.build());
			loggerInitialized = true;
		}
	}

	public static void logAppActive(String postId) {
		RLogger.getInstance().log("APP_DID_BECOME_ACTIVE", "APP_LIFECYCLE",
				postId);
	}

	public static void logViewPostCount(final String listKey, int countWeight) {
		// listKey must be non-null. "ab-cd" becomes "USER_ACTION.ACTION_VIEW_POST.AB_CD".
		String type = "USER_ACTION.ACTION_VIEW_POST."
				+ listKey.toUpperCase().replace("-", "_");
		RLogger.getInstance().logCount(type, countWeight);
	}

	/**
	 * The event goes to RLogger only when its name is not in ignoredEvents.
	 */
	private static void logIfNotIgnored(final String eventName,
			final String eventType, final String details) {
		// log only if not ignored
		if (!isIgnored(eventName)) {
			RLogger.getInstance().log(eventName, eventType, details);
		}
	}

	private static boolean isIgnored(String eventName) {
		return ignoredEvents.contains(eventName);
	}

	/**
	 * A null or empty keyword logs nothing. For example, "cat" with success false is logged as
	 * "search fail: cat".
	 */
	public static void logSearch(final String keyword, boolean success) {
		if (keyword != null && keyword.length() > 0) {
			String event = "SEARCH";
			String type = "USER_PARTICIPATION";
			String status = success ? "success" : "fail";
			String description = "search " + status + ": " + keyword;
			RLogger.getInstance().log(event, type, description);
		}
	}

	/**
	 * collectionKey goes out as the details under one of two event names, chosen by the launch
	 * source.
	 */
	public static void logLaunch(boolean fromNotification,
			String collectionKey) {
		if (fromNotification) {
			RLogger.getInstance().log("APP_DID_LAUNCH_FROM_NOTIFICATION",
					"APP_LIFECYCLE", collectionKey);
		} else {
			RLogger.getInstance().log("APP_DID_LAUNCH", "APP_LIFECYCLE",
					collectionKey);
		}
	}

	/**
	 * Launch sources are counted with a weight of 1 each, with no details attached.
	 */
	public static void logLaunchFromChatHead() {
		RLogger.getInstance().logCount("APP_DID_LAUNCH_FROM_CHATHEAD", 1);
	}

	public static void endFlurrySession(Context context) {
		FlurryAgent.onEndSession(context);
	}

	public static void logResignActive(String collectionKey) {
		RLogger.getInstance().log("APP_WILL_RESIGN_ACTIVE", "APP_LIFECYCLE",
				collectionKey);
	}

	public static void logLaunchFromLauncher() {
		RLogger.getInstance().logCount("APP_DID_LAUNCH_FROM_LAUNCHER", 1);
	}

	/**
	 * getTimer creates and registers the stopwatch on first use of a key.
	 */
	public static void startTimer(String collectionKey) {
		getTimer(collectionKey).start();
	}

	public static void logLaunchFromPicker() {
		RLogger.getInstance().logCount("APP_DID_LAUNCH_FROM_PICKER", 1);
	}

	/**
	 * Only stops the stopwatch. Nothing is logged or reset until stopTimer.
	 */
	public static void pauseTimer(String collectionKey) {
		getTimer(collectionKey).stop();
	}

	/**
	 * "APP" is the key for whole-app time. stopTimer("APP") would log it as VISITING_TIME.APP.
	 */
	public static void startAppTimer() {
		startTimer("APP");
	}

	/**
	 * With key "hot-list" and 120 elapsed seconds, the count 120 goes to "VISITING_TIME.HOT_LIST".
	 * At 3 seconds or at 10800 nothing is logged, but the stopwatch is reset either way. An
	 * unknown key first gets a new stopwatch from getTimer.
	 */
	public static void stopTimer(String collectionKey) {
		Stopwatch timer = getTimer(collectionKey);
		int sec = timer.elapsedSeconds();
		// only log visits longer than 3 seconds and shorter than 3 hours
		if (sec > 3 && sec < 10800) {
			String eventType = "VISITING_TIME."
					+ collectionKey.toUpperCase().replace("-", "_");
			RLogger.getInstance().logCount(eventType, sec);
		}

		// reset
		getTimer(collectionKey).reset();
	}

	public static void pauseAppTimer() {
		pauseTimer("APP");
	}

	/**
	 * The post id is part of the event name, so each post gets its own counter, for example
	 * "USER_ACTION.ACTION_LIKE_POST.123". The unlike, share and use methods follow the same
	 * pattern.
	 */
	public static void logLikePost(String postId) {
		RLogger.getInstance().logCount(
				"USER_ACTION.ACTION_LIKE_POST." + postId, 1);
	}

	/**
	 * Each timer is logged and reset through stopTimer, then dropped from the map. Any exception
	 * ends the loop silently, and the timers not yet reached stay in the map.
	 */
	public static void stopAllTimers() {
		Set<Map.Entry<String, Stopwatch>> set = timers.entrySet();
		Iterator<Map.Entry<String, Stopwatch>> iterator = set.iterator();

		try {
			while (iterator.hasNext()) {
				Map.Entry<String, Stopwatch> entry = iterator.next();

				stopTimer(entry.getKey());
				// stopTimer finds the existing entry, so the map is not changed under the
				// iterator, and removing through the iterator is allowed.
				iterator.remove();
			}
		} catch (Exception ex) {
		}
	}

	public static void logUnlikePost(String postId) {
		RLogger.getInstance().logCount(
				"USER_ACTION.ACTION_UNLIKE_POST." + postId, 1);
	}

	public static void logNoSearchResults() {
		RLogger.getInstance().logCount("USER_ACTION.NO_SEARCH_RESULTS", 1);
	}

	public static void logSharePost(String postId) {
		RLogger.getInstance().logCount(
				"USER_ACTION.ACTION_SHARE_POST." + postId, 1);
	}

	/**
	 * Sent to Flurry only, with no parameters.
	 */
	public static void logCreatedMeme() {
		String eventName = "Created Meme";
		FlurryAgent.logEvent(eventName);
	}

	public static void logUsePost(String postId) {
		RLogger.getInstance().logCount(
				"USER_ACTION.ACTION_USE_POST." + postId, 1);
	}

	/**
	 * There is no null check: a null keyword yields "USER_ACTION.ACTION_SEARCH.null".
	 */
	public static void logSearchAction(String keyword) {
		RLogger.getInstance().logCount(
				"USER_ACTION.ACTION_SEARCH." + keyword, 1);
	}

	/**
	 * The name is first reduced to a short platform label by getSharePlatform.
	 */
	public static void logPostSharePlatform(String platformName) {
		String sharePlatform = getSharePlatform(platformName);
		RLogger.getInstance().logCount(
				"USER_ACTION.POST_SHARE_PLATFORMS." + sharePlatform, 1);
	}

	public static void logAppSharePlatform(String platformName) {
		String sharePlatform = getSharePlatform(platformName);
		RLogger.getInstance().logCount(
				"USER_ACTION.APP_SHARE_PLATFORMS." + sharePlatform, 1);
	}

	/**
	 * Sent to both backends: a Flurry event with a Name parameter, and an RLogger MEME_USAGE
	 * event.
	 */
	public static void logMemeUsage(String memeName) {
		String eventName = "Use Which Meme";
		String paramName = "Name";

		Map<String, String> params = new HashMap<String, String>();
		params.put(paramName, memeName);
		FlurryAgent.logEvent(eventName, params);

		RLogger.getInstance().log("MEME_USAGE", "USER_ACTION", memeName);
	}

	/**
	 * A null or empty keyword sends nothing. This goes to Flurry only.
	 */
	public static void logSearchKeyword(String keyword) {
		if (keyword != null && !keyword.isEmpty()) {
			String eventName = "Search";
			String paramName = "keyword";

			Map<String, String> params = new HashMap<String, String>();
			params.put(paramName, keyword);
			FlurryAgent.logEvent(eventName, params);
		}
	}

	public static void logMemeType(String memeType) {
		String eventName = "Meme Type";
		String paramName = "Type";

		Map<String, String> params = new HashMap<String, String>();
		params.put(paramName, memeType);
		FlurryAgent.logEvent(eventName, params);
	}

	/**
	 * Both this method and logExternalSource use the parameter name "Source", but they send
	 * different event names, so the two stay apart.
	 */
	public static void logSource(String source) {
		String eventName = "Source";
		String paramName = "Source";

		Map<String, String> params = new HashMap<String, String>();
		params.put(paramName, source);
		FlurryAgent.logEvent(eventName, params);
	}

	public static void logExternalSource(String source) {
		String eventName = "External Source";
		String paramName = "Source";

		Map<String, String> params = new HashMap<String, String>();
		params.put(paramName, source);
		FlurryAgent.logEvent(eventName, params);
	}

	/**
	 * Sent to both backends, like logShareToApp below it.
	 */
	public static void logShareToPopularSns(String shareTo) {
		String eventName = "Share to popular SNS or not";
		String paramName = "Share to";

		Map<String, String> params = new HashMap<String, String>();
		params.put(paramName, shareTo);
		FlurryAgent.logEvent(eventName, params);

		RLogger.getInstance().log("SHARE_TO_POPULAR", "USER_ACTION", shareTo);
	}

	public static void logShareToApp(String shareTo) {
		String eventName = "Share to Which app";
		String paramName = "App";

		Map<String, String> params = new HashMap<String, String>();
		params.put(paramName, shareTo);
		FlurryAgent.logEvent(eventName, params);

		RLogger.getInstance().log("SHARE_TO", "USER_ACTION", shareTo);
	}

	/**
	 * A free-text note, such as a caught exception, kept in the log as a breadcrumb.
	 */
	public static void log(String message) {
		RLogger.getInstance().log("BREADCRUMB", "DEBUG", message);
	}

	/**
	 * The destination that got a null bitmap is sent as the event details.
	 */
	public static void logNullBitmap(String saveTo) {
		String event = "NULL_BITMAP";
		String type = "USER_EXPERIENCE";
		String description = saveTo;
		RLogger.getInstance().log(event, type, description);
	}

	/**
	 * Creates a stopwatch lazily. Any key passed to the timer methods ends up in the map until
	 * stopAllTimers removes it.
	 */
	private static Stopwatch getTimer(String collectionKey) {
		Stopwatch timer = timers.get(collectionKey);
		if (timer == null) {
			timer = new Stopwatch(collectionKey);
			timers.put(collectionKey, timer);
		}
		return timer;
	}

	/**
	 * "com.example.app/.ShareActivity" is cut to "com.example.app", and a part after ":" is
	 * dropped the same way. The result is then looked up with IntentFactory.getPlatformName, and a
	 * null result becomes "others". A null input skips the splitting.
	 */
	private static String getSharePlatform(String packageName) {
		String platform = packageName;

		if (platform != null && platform.contains(":")) {
			platform = platform.split(":")[0];
		}

		if (platform != null && platform.contains("/")) {
			platform = platform.split("/")[0];
		}

		// Two package names get fixed labels without going through IntentFactory.
		if ("com.ninegag.android.app".equals(platform)) {
			platform = "9gag";
		} else if ("com.ninegag.android.x".equals(platform)) {
			platform = "9gagx";
		} else {
			platform = IntentFactory.getPlatformName(platform);
			if (platform == null) {
				platform = "others";
			}
		}

		return platform;
	}
}
