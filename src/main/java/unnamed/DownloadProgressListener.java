/*
 * Callback for a download: byte counts while it loads, then completion.
 */
package unnamed;

public interface DownloadProgressListener {

    void onFinished();

    void onProgress(long downloaded, long total);

}
