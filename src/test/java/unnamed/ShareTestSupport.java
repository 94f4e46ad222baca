package unnamed;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/** Test support for the share and More-tab tests: the app started against the API stand-in. */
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

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
