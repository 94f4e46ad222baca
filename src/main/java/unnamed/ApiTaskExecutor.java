/*
 * Thread pool for ApiTaskService that notifies the service through afterExecute each time a task
 * ends, whether it returned or threw.
 */
package unnamed;

import com.evmevo.android.meme.worker.service.ApiTaskService;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ApiTaskExecutor extends ThreadPoolExecutor {

	final ApiTaskService service;

	public ApiTaskExecutor(ApiTaskService service, int corePoolSize,
						   int maximumPoolSize, long keepAliveTime, TimeUnit unit,
						   BlockingQueue workQueue) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
		
		this.service = service;
	}
	
	@Override
	protected void afterExecute(Runnable r, Throwable t){
		super.afterExecute(r, t);

		// afterExecute runs on the pool's worker thread, so onTaskFinished is called from that
		// thread, not the main thread.
		service.onTaskFinished();
	}
}
