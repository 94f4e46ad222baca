/*
 * Wraps a BaseTask as a Runnable: running it calls the task's onStart with the stored context, and
 * its cache key is the task's own key.
 */
package unnamed;

import android.content.Context;

public class TaskRunnable implements Runnable {

    BaseTask task;
    Context context;

    public TaskRunnable(Context context, BaseTask task) {
        this.task = task;
        this.context = context;
    }

    public String getCacheKey() {
        return task.getCacheKey();
    }

    @Override
    public void run() {
        task.onStart(context);
    }
}
