package unnamed;

/**
 * Registered once by init. It reports the earlier crash through logPreviousCrash.
 */
final class AppCrashCallback implements CrashCallback {

	@Override
	public void onLastLaunchCrashed() {
		AnalyticsTracker.logPreviousCrash();
	}

}
