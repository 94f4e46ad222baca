package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the crash reporting library, which no registry serves. An uncaught exception
 * leaves a marker file before the previous handler runs; the next start finds the marker and
 * calls the config's callback once. The config of the last start is kept for reading.
 */
public final class CrashReporter {

    public static CrashConfigBuilder.Config config;

    private CrashReporter() {
    }

    public static void start(Context context, final CrashConfigBuilder.Config config) {
        CrashReporter.config = config;
        final File marker = new File(context.getFilesDir(), "crashed_last_launch");
        if (marker.delete() && config.callback != null) {
            config.callback.onLastLaunchCrashed();
        }

        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                try {
                    marker.createNewFile();
                } catch (IOException ignored) {
                    // Nothing more can be done while the process dies.
                }
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }
}
