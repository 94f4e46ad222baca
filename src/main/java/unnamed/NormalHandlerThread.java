/*
 * A background thread that is created and started on first use and shared through getInstance. It
 * holds one handler for the main looper and one for its own looper. WorkerTask queues work through
 * postToWorker, and results come back through postToMain. ensureStarted only forces the thread to
 * be created.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class NormalHandlerThread extends HandlerThread {
    private static NormalHandlerThread instance;

    private Handler mainHandler;
    private Handler workerHandler;

    private NormalHandlerThread(String name) {
        super(name);
        // start() must run before getLooper(), which waits until the thread's looper exists.
        start();

        mainHandler = new Handler(Looper.getMainLooper());
        workerHandler = new Handler(getLooper());
    }

    public static NormalHandlerThread getInstance() {

        if (instance == null) {
            instance = new NormalHandlerThread("NormalHandlerThread");
        }
        return instance;
    }

    final void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void ensureStarted() {
       getInstance();
	}

    final void postToWorker(Runnable runnable) {
        workerHandler.post(runnable);
    }
}
