package unnamed;

import android.content.Context;

/**
 * Runs a task for SerialTaskRunner, then tells the runner's handler, which stops the service once
 * the queue is empty.
 */
public class StopCheckTask extends TaskRunnable {

    private final SerialTaskRunner runner;

    public StopCheckTask(SerialTaskRunner runner, Context context, BaseTask task) {
        super(context, task);
        this.runner = runner;
    }

    @Override
    public void run() {
        super.run();
        if (runner.handler != null) {
            runner.handler.sendEmptyMessage(0);
        }
    }
}
