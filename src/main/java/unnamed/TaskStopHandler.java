package unnamed;

import android.os.Handler;
import android.os.Message;

import com.evmevo.android.meme.worker.service.TaskService;

/**
 * Handler to check whether a {@link TaskService} should be terminated.
 */
public class TaskStopHandler extends Handler {

	final TaskService service;

	public TaskStopHandler(TaskService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any message triggers this check. The service stops only if the task queue is empty at
		// that moment.
		if (TaskService.getTaskQueue(service).isEmpty()) {
			service.stopSelf();
		}
	}
}
