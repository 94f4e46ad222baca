/*
 * Wraps a ThreadPoolExecutor and keeps its work queue here, so callers can check whether tasks are
 * still waiting.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHolder {
    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    private final LinkedBlockingQueue<Runnable> queue;
    private int maxPoolSize;
    private int corePoolSize;
    private ThreadPoolExecutor executor;

    public ThreadPoolHolder(int corePoolSize, int maxPoolSize) {
        this.maxPoolSize = maxPoolSize;
        this.corePoolSize = corePoolSize;
        // The queue is unbounded, so the executor never grows past corePoolSize threads;
        // maxPoolSize would matter only with a bounded queue.
        this.queue = new LinkedBlockingQueue<Runnable>();
        this.executor = new ThreadPoolExecutor(
                this.corePoolSize, this.maxPoolSize,
                60l, keepAliveUnit, this.queue
        );
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

    /**
     * True only when no task is waiting; tasks that are already running are not counted.
     */
    public boolean isQueueEmpty() {
        return this.queue.isEmpty();
    }
}
