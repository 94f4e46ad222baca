package unnamed;

import android.os.Handler;
import android.os.Message;

import com.evmevo.android.meme.service.TaskQueueService;

/**
 * Handler to check whether a {@link TaskQueueService} should be terminated.
 */
public class TaskStopHandler extends Handler {

	final TaskQueueService service;

	public TaskStopHandler(TaskQueueService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any message triggers this check. The service stops only if the task queue is empty at
		// that moment.
		if (TaskQueueService.getTaskQueue(service).isEmpty()) {
			service.stopSelf();
		}
	}
}
