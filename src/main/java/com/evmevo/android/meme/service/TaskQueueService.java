package com.evmevo.android.meme.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import unnamed.SerialTaskRunner;
import unnamed.TaskFactory;
import unnamed.TaskQueueHandler;

/**
 * Runs plain-HTTP request tasks one at a time: each intent becomes a task through TaskFactory and
 * goes to SerialTaskRunner; the runner's handler stops the service when its queue is empty.
 */
public class TaskQueueService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        SerialTaskRunner runner = SerialTaskRunner.getInstance();
        runner.setContext(getApplicationContext());
        runner.setHandler(new TaskQueueHandler(this, Looper.getMainLooper()));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            SerialTaskRunner.getInstance().enqueue(new TaskFactory(this).createTask(intent));
        }
        return START_NOT_STICKY;
    }

    /** The queue whose emptiness decides when the service stops (TaskStopHandler). */
    public static SerialTaskRunner getTaskQueue(TaskQueueService service) {
        return SerialTaskRunner.getInstance();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
