/*
 * Minimal async task: execute queues doInBackground on the shared NormalHandlerThread worker, and
 * onPostExecute then receives the result on the main thread.
 */
package unnamed;

public abstract class WorkerTask<Params, Result> {

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {

    }

    public void execute(Params... params) {
        NormalHandlerThread.getInstance().postToWorker(new AsyncTaskRunnable(this, params));
	}
}
