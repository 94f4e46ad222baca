/*
 * Singleton that runs tasks one at a time, in arrival order, on a single worker thread. enqueue
 * drops null or unsuccessful tasks, and any task whose cache key matches one still waiting. Each
 * accepted task is wrapped in a StopCheckTask built with the Context that getContext returns at
 * enqueue time. isEmpty and clearQueue act only on tasks still waiting.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

public class SerialTaskRunner extends AbstractUniqueTaskQueue {

	private static SerialTaskRunner instance = new SerialTaskRunner();

	private final LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();
	private ThreadPoolExecutor executor;

	private boolean busy;
	Handler handler;

	private SerialTaskRunner() {
		busy = false;
		executor = createSingleThreadExecutor(taskQueue);
	}

	private ThreadPoolExecutor createSingleThreadExecutor(
			LinkedBlockingQueue<Runnable> queue) {
		return createThreadPool(queue, 1, 1);
	}

	private ThreadPoolExecutor createThreadPool(
			LinkedBlockingQueue<Runnable> queue, int coreSize, int maxSize) {
		return new ThreadPoolExecutor(coreSize, maxSize, 1, timeUnit, queue);
	}

	public static SerialTaskRunner getInstance() {
		return instance;
	}

	private TaskRunnable createTask(BaseTask task) {
		return new StopCheckTask(SerialTaskRunner.this, getContext(), task);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void enqueue(BaseTask task) {
		if (task != null && task.isSuccess()) {
			// The cast requires task to be a BaseApiRequest, or it throws ClassCastException.
			isTaskAllowed((BaseApiRequest) task);
			if (isUniqueTask(taskQueue, task)) {
				executor.execute(createTask(task));
			}
		}
	}

	/**
	 * Hook for subclasses; the default implementation returns false.
	 */
	public boolean isTaskAllowed(BaseApiRequest request) {
		return false;
	}

	public boolean isEmpty() {
		// A task the worker has already taken is not counted.
		return taskQueue.size() == 0;
	}

	public void clearQueue() {
		// Drops waiting tasks only. A task already running continues.
		synchronized (taskQueue) {
			taskQueue.clear();
		}
	}
}
