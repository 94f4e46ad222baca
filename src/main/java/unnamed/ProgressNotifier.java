/*
 * Base for download progress notifiers: progress and finish calls are forwarded to the listener
 * when one is set, and onFinished does nothing here.
 */
package unnamed;

public class ProgressNotifier {
	protected DownloadProgressListener listener;

	public ProgressNotifier(DownloadProgressListener listener) {
		this.listener = listener;
	}

	protected void onFinished() {
		
	}

	protected void onProgress(long downloaded, long total) {
		if (listener != null) {
			listener.onProgress(downloaded, total);
		}
	}

	protected void notifyFinished() {
		if (listener != null) {
			listener.onFinished();
		}
	}
}
