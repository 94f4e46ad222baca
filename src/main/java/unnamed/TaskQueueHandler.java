/*
 * Handler on the given looper that, for any message, stops the task queue service if the
 * SerialTaskRunner queue is empty; it ignores what the message contains.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evmevo.android.meme.service.TaskQueueService;

public class TaskQueueHandler extends Handler {
    final TaskQueueService service;

    public TaskQueueHandler(TaskQueueService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (SerialTaskRunner.getInstance().isEmpty()) {
            service.stopSelf();
        }
    }
}
