/*
 * Singleton that downloads Meme pictures on three worker threads and takes queued tasks newest
 * first. Each PrioritizedTask takes its number from sequence, and TaskComparator orders the
 * priority queue by those numbers.
 */
package unnamed;

import com.evmevo.android.meme.model.Meme;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class PrioritizedDownloader {
	public static final TimeUnit timeUnit = TimeUnit.SECONDS;
	private static PrioritizedDownloader instance = new PrioritizedDownloader();

	static final AtomicInteger sequence = new AtomicInteger(0);

	private ThreadPoolExecutor executor;
	/**
	 * The queue is unbounded, so the pool never grows past its three core threads. The capacity of
	 * 1 is only a starting size.
	 */
	private final PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<Runnable>(
			1, new TaskComparator(this));

	private PrioritizedDownloader() {
		executor = createExecutor(queue, 3, 3);
	}

	public static PrioritizedDownloader getInstance() {
		return instance;
	}

	private ThreadPoolExecutor createExecutor(
			PriorityBlockingQueue<Runnable> queue, int corePool, int maxPool) {
		return new ThreadPoolExecutor(corePool, maxPool, 1, timeUnit, queue);
	}

	/**
	 * While fewer than three threads exist, the task starts on a new thread at once. Only tasks
	 * that wait in the queue are reordered.
	 */
	public void submit(Meme meme, ReadyListener callback) {
		executor.execute(new PrioritizedTask(this, meme, callback));
	}

}
