package unnamed;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/** Test support: the app started against the API stand-in. */
public class ShareTestSupport {
    private static int port;

    /** Starts the stand-in server once, points the app at it and starts the app's services. */
    public static void startApp() throws Exception {
        if (port == 0) {
            port = apiserver.ApiServer.start(0);
        }
        System.setProperty("memeful.base_url", "http://127.0.0.1:" + port);
        AppController.getInstance().start(RuntimeEnvironment.getApplication());
    }

    /** Registers an activity of the package that takes plain-text shares. */
    public static void addShareTarget(String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".ShareActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(IntentFactory.createShareIntent("", ""), info);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
