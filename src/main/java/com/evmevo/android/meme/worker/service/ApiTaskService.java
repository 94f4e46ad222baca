package com.evmevo.android.meme.worker.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.ApiTaskExecutor;
import unnamed.ApiTaskFactory;
import unnamed.ApiTask;

/**
 * Runs the API tasks that ApiLauncher's intents ask for. Each intent becomes a task through
 * ApiTaskFactory; the task gets the app context and the intent's command, so its response names
 * the command its subscribers wait for. The service stops itself once no task is left.
 */
public class ApiTaskService extends Service {

    private ApiTaskExecutor executor;
    private ApiTaskFactory factory;
    /** The latest start, so a stop never cuts off a start that came after it. */
    private volatile int lastStartId;

    @Override
    public void onCreate() {
        super.onCreate();
        factory = new ApiTaskFactory();
        executor = new ApiTaskExecutor(this, 3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // idle threads end, so a service that is never destroyed holds none
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        ApiTask task = intent == null ? null : factory.createTask(intent);
        if (task == null) {
            // an unknown command: nothing to run
            stopSelfResult(startId);
            return START_NOT_STICKY;
        }
        task.setContext(getApplicationContext());
        task.setCommand(intent.getIntExtra("command", -1));
        executor.execute(task);
        return START_NOT_STICKY;
    }

    /**
     * Called on the worker thread after each task; the finishing task still counts as active.
     */
    public void onTaskFinished() {
        if (executor.getQueue().isEmpty() && executor.getActiveCount() <= 1) {
            stopSelfResult(lastStartId);
        }
    }

    @Override
    public void onDestroy() {
        // tasks already queued still run
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
