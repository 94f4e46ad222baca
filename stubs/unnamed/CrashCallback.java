package unnamed;

/**
 * Part of the stand-in for the crash reporting library, which no registry serves: what the
 * reporter calls back on a launch that follows a crash.
 */
public interface CrashCallback {

    void onLastLaunchCrashed();
}
