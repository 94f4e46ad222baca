/*
 * Carries a background result back to the main thread and hands it to the task's onPostExecute;
 * AsyncTaskRunnable creates it once doInBackground returns.
 */
package unnamed;

class AsyncResultRunnable implements Runnable {
    final AsyncTaskRunnable runnable;
    final Object result;

    AsyncResultRunnable(AsyncTaskRunnable runnable, Object result) {
        this.runnable = runnable;
        this.result = result;
    }

    @Override
    public void run() {
        this.runnable.task.onPostExecute(result);
    }
}
