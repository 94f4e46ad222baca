/*
 * On any message, stops the download service only when its queue reports idle, so a queued check
 * ends the service once its work has drained.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.evmevo.android.meme.worker.service.DownloadTaskService;

/**
 * Handler to check whether a {@link DownloadTaskService} should be terminated.
 */
public class DownloadStopHandler extends Handler {

	final DownloadTaskService service;

	public DownloadStopHandler(DownloadTaskService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		if (DownloadTaskService.getDownloadQueue(service).isIdle()) {
			service.stopSelf();
		}
	}
}
