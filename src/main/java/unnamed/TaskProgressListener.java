/*
 * Callbacks for one task's lifecycle, keyed by task id, which ProgressReporter forwards: start,
 * progress, block progress, block done, failure and finish.
 */
package unnamed;

public interface TaskProgressListener {
    void onStarted(long id);

    void onFailed(long id, String message);

    void onProgress(long id, long downloaded);

    void onBlockProgress(long id, long blockIndex, long totalForBlock);

    void onFinished(long id);

    void onBlockDone(long id, long blockIndex, long totalForBlock);
}
