package unnamed;

/**
 * Registered once by init2. It reports the earlier crash through logPreviousCrash.
 */
final class AppCrashCallback implements CrashCallback {

	@Override
	public void onLastLaunchCrashed() {
		AnalyticsTracker.logPreviousCrash();
	}

}
