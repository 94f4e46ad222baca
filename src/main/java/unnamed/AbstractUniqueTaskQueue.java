/*
 * Base for task queues that skip a task whose cache key matches one already waiting, and that hold
 * the Android Context the queued tasks get. SerialTaskRunner extends it.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class AbstractUniqueTaskQueue {
	public static final TimeUnit timeUnit = TimeUnit.SECONDS;

	private Context context;

	/**
	 * Only tasks still waiting in the queue are scanned. A task the worker has already taken is
	 * not in it. A null key always counts as unique, and entries that are not TaskRunnable are
	 * skipped by the caught cast.
	 */
	protected static boolean isUniqueTask(
			LinkedBlockingQueue<Runnable> taskQueue, BaseTask task) {
		boolean unique = true;

		String taskKey = task.getCacheKey();
		if (taskKey != null) {
			Runnable[] all = taskQueue.toArray(new Runnable[0]);
			for (Runnable runnable : all) {
				try {
					String cacheKey = ((TaskRunnable) runnable).getCacheKey();
					if (taskKey.equals(cacheKey)) {
						unique = false;
						break;
					}
				} catch (ClassCastException e) {
					// ignore
				}
			}
		}
		return unique;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * The context the queued tasks run with; the service that feeds the queue sets it.
	 */
	public void setContext(Context context) {
		this.context = context;
	}
}
