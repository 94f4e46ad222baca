/*
 * Runs a WorkerTask's doInBackground on the worker thread with the stored params, then posts the
 * result to the main looper so that onPostExecute runs there.
 */
package unnamed;

class AsyncTaskRunnable implements Runnable {
    final WorkerTask task;
    final Object[] params;

    AsyncTaskRunnable(WorkerTask task, Object[] params) {
        this.task = task;
        this.params = params;
    }

    @Override
    public void run() {
        Object result = task.doInBackground(this.params);
        NormalHandlerThread.getInstance().postToMain(new AsyncResultRunnable(this, result));
    }
}
