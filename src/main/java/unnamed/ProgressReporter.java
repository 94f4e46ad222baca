/*
 * Forwards a task's lifecycle events to an optional TaskProgressListener that is set through
 * setListener. Each notify method does nothing when no listener is set. It also swallows any
 * exception the listener throws, so a failing callback never reaches the code that reported the
 * event.
 */
package unnamed;

import java.io.File;

public class ProgressReporter {
    /**
     * Stays null until setListener is called; every notify method checks it before calling.
     */
    private TaskProgressListener listener;

    /**
     * Names the temporary file for a target path by appending .tmp, e.g. a/b.jpg becomes
     * a/b.jpg.tmp.
     */
    protected File tempFile(String path) {
        return new File(path + ".tmp");
    }

    public void notifyStarted(long id) {
        try {
            if (listener != null) listener.onStarted(id);
        } catch (Exception ignored) { }
    }

    public void notifyProgress(long id, long downloaded) {
        try {
            if (listener != null) listener.onProgress(id, downloaded);
        } catch (Exception ignored) { }
    }

    /**
     * Passes the block index and that block's total through unchanged.
     */
    public void notifyBlockProgress(long id, long blockIndex, long totalForBlock) {
        try {
            if (listener != null) listener.onBlockProgress(id, blockIndex, totalForBlock);
        } catch (Exception ignored) { }
    }

    public void notifyFailed(long id, String message) {
        try {
            if (listener != null) listener.onFailed(id, message);
        } catch (Exception ignored) { }
    }

    public void setListener(TaskProgressListener listener) {
        this.listener = listener;
    }

    public void notifyFinished(long id) {
        try {
            if (listener != null) listener.onFinished(id);
        } catch (Exception ignored) { }
    }

    public void notifyBlockDone(long id, long blockIndex, long totalForBlock) {
        try {
            if (listener != null) listener.onBlockDone(id, blockIndex, totalForBlock);
        } catch (Exception ignored) { }
    }
}
