package com.evmevo.android.lib.widget.universalimageview;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import unnamed.DecodeTask;
import unnamed.ReadyListener;
import unnamed.ServiceStopRunnable;

/**
 * Cuts a downloaded image file into tile files off the main thread, then stops. The view that
 * asked for the tiles hears on the main thread when the cut ends.
 */
public class UniversalTileService extends Service {

    /** Listeners waiting for the tiles of an image file, by the file's path. */
    private static final Map<String, ReadyListener> waiting = new HashMap<String, ReadyListener>();

    /**
     * Starts cutting the tiles of the image file at path; the listener hears when they are ready.
     */
    public static void requestTiles(Context context, String path, ReadyListener listener) {
        synchronized (waiting) {
            waiting.put(path, listener);
        }
        context.startService(new Intent(context, UniversalTileService.class).putExtra("path", path));
    }

    /**
     * Called by the cutting task when the tiles of path are done or the cut failed; the listener
     * runs on the main thread.
     */
    public static void notifyReady(String path) {
        final ReadyListener listener;
        synchronized (waiting) {
            listener = waiting.remove(path);
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onReady();
                }
            });
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DecodeTask task = new DecodeTask(getApplicationContext(), intent.getStringExtra("path"));
        new Thread(new ServiceStopRunnable(this, task, null)).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
