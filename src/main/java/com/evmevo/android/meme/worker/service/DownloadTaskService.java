package com.evmevo.android.meme.worker.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evmevo.android.meme.otto.download.DownloadCompleteEvent;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AppController;
import unnamed.DownloadStopHandler;
import unnamed.TaskProgressListener;
import unnamed.DownloadTask;
import unnamed.TaskQueue;

/**
 * Downloads media for sharing, as DownloadLauncher's intents ask: command 100 (image), 101
 * (image prefetch) or 102 (video loop), the address in "url". The file goes where MediaFileCache
 * looks for it; when it is there, DownloadCompleteEvent(url) goes out on the "download" channel
 * from the main thread, and the service stops once its queue is idle.
 */
public class DownloadTaskService extends Service {

    private TaskQueue queue;
    private DownloadStopHandler stopHandler;
    private final AtomicLong nextId = new AtomicLong();
    /** The url of each job in progress, by job id. */
    private final ConcurrentHashMap<Long, String> urls = new ConcurrentHashMap<Long, String>();

    public static TaskQueue getDownloadQueue(DownloadTaskService service) {
        return service.queue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // created on the main thread, so the handler runs there
        stopHandler = new DownloadStopHandler(this);
        queue = new TaskQueue(new DownloadListener());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int command = intent == null ? -1 : intent.getIntExtra("command", -1);
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null || command < 100 || command > 102) {
            stopHandler.sendEmptyMessage(0);
            return START_NOT_STICKY;
        }
        long id = nextId.incrementAndGet();
        urls.put(id, url);
        String path = AppController.getInstance().getMediaFileCache()
                .getTargetFile(getApplicationContext(), url, command == 102).getPath();
        queue.add(new DownloadTask(id, url, path));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Hears the download workers. Progress (bytes so far) has no reader in the app; a finished job
     * tells the waiting share, a failed one is dropped. Either way the queue is checked for idle.
     */
    private class DownloadListener implements TaskProgressListener {

        @Override
        public void onStarted(long id) {
        }

        @Override
        public void onProgress(long id, long downloaded) {
        }

        @Override
        public void onBlockProgress(long id, long blockIndex, long totalForBlock) {
        }

        @Override
        public void onBlockDone(long id, long blockIndex, long totalForBlock) {
        }

        @Override
        public void onFinished(long id) {
            final String url = urls.remove(id);
            stopHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppController.getInstance().postDownload(new DownloadCompleteEvent(url));
                    // a moment later, when the worker has let go of the job
                    stopHandler.sendEmptyMessageDelayed(0, 1000);
                }
            });
        }

        @Override
        public void onFailed(long id, String message) {
            urls.remove(id);
            stopHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
