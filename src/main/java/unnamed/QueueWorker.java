package unnamed;

import java.util.HashSet;

/**
 * Internal class that pulls tasks from the TaskQueue and
 * processes them one at a time, skipping keys already in progress.
 */
class QueueWorker implements Runnable {
    /**
     * The worker owns its queue reference and never replaces it.
     */
    private TaskQueue queue;
    /**
     * Shared with other workers; it is the lock for every add and remove.
     */
    private HashSet<String> activeKeys;
    private TaskProcessor processor;

    /**
     * Each worker builds its own TaskProcessor around the shared listener.
     */
    QueueWorker(TaskQueue queue, HashSet<String> activeKeys,
                TaskProgressListener listener, boolean resume) {
        this.queue = queue;
        this.activeKeys = activeKeys;
        processor = new TaskProcessor(listener);
        processor.setResume(resume);
    }

    @Override
    public void run() {
        DownloadTask task;
        do {
            task = (DownloadTask) queue.next();
            // A null from the queue ends this worker.
            if (task == null) return;

            // A task whose key is already in progress is dropped, not requeued. The check and the
            // claim are one step, so two workers never take the same key.
            synchronized (activeKeys) { if (!activeKeys.add(task.key)) continue; }
            try {
                try {
                    processor.process(task.id, task.key, task.url, task.path);
                } catch (Exception e) {
                    processor.fail(task.id, e.getMessage());
                }
            } finally {
                // Runs even when fail() throws, so the key is always released.
                synchronized (activeKeys) { activeKeys.remove(task.key); }
            }
        } while (task != null);
    }
}
