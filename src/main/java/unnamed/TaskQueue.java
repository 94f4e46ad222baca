package unnamed;

import java.util.HashSet;
import java.util.LinkedList;

/**
 * The download queue of DownloadTaskService: jobs wait here and QueueWorkers on a small pool take
 * them one at a time. Idle means nothing waiting and nothing in progress.
 */
public class TaskQueue {

    private final LinkedList<DownloadTask> pending = new LinkedList<DownloadTask>();
    /** Keys in progress, shared with the workers (who lock on it). */
    private final HashSet<String> activeKeys = new HashSet<String>();
    private final ThreadPoolHolder pool = new ThreadPoolHolder(2, 2);
    private final TaskProgressListener listener;

    public TaskQueue(TaskProgressListener listener) {
        this.listener = listener;
        // idle threads end, so a queue nobody uses holds none
        pool.getExecutor().allowCoreThreadTimeOut(true);
    }

    /**
     * Queues the job and starts a worker for it; a worker that finds the queue empty just ends.
     */
    public void add(DownloadTask task) {
        synchronized (pending) {
            pending.add(task);
        }
        pool.getExecutor().execute(new QueueWorker(this, activeKeys, listener, true));
    }

    /** The next waiting job, or null when none is left. */
    DownloadTask next() {
        synchronized (pending) {
            return pending.poll();
        }
    }

    public boolean isIdle() {
        synchronized (pending) {
            if (!pending.isEmpty()) {
                return false;
            }
        }
        synchronized (activeKeys) {
            return activeKeys.isEmpty();
        }
    }
}
