/*
 * Receives a media item's load start, progress counts and finish.
 */
package unnamed;

public interface ProgressCallback {
    public void onStart();
    public void onProgress(int progress, int total);
    public void onFinish();
}
