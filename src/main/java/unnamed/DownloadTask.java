package unnamed;

/**
 * One download job of the download queue: fetch url into path. The key (the url) keeps a file
 * from being fetched twice at once.
 */
public class DownloadTask {

    long id;
    String key;
    String url;
    String path;

    public DownloadTask(long id, String url, String path) {
        this.id = id;
        this.key = url;
        this.url = url;
        this.path = path;
    }
}
