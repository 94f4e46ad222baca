package unnamed;

import android.content.Context;
import android.util.Log;

import com.github.kevinsawicki.http.HttpRequest;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A picture on the server. It is valid once a copy sits in the image loader's disk cache, under
 * its URL; download() fetches that copy.
 */
public class HttpLoader extends MemeLoader {
    private final String url;

    public HttpLoader(String url) {
        this.url = url;
    }

    private File getCachedFile() {
        return url == null ? null : ImageLoader.getInstance().getDiskCache().get(url);
    }

    @Override
    public boolean isValid() {
        File file = getCachedFile();
        return file != null && file.isFile();
    }

    /**
     * Blocking download, run on the downloader's threads. A failure leaves the meme invalid, so
     * the next scroll or resume tries again.
     */
    @Override
    public void download() {
        if (url == null || isValid()) {
            return;
        }
        try {
            HttpRequest request = HttpRequest.get(url);
            try {
                if (request.ok()) {
                    DiskCache cache = ImageLoader.getInstance().getDiskCache();
                    // The cache writes to a temporary file first, so a half-done copy is never valid.
                    cache.save(url, request.buffer(), null);
                }
            } finally {
                request.disconnect();
            }
        } catch (IOException | HttpRequest.HttpRequestException e) {
            Log.w("HttpLoader", "Meme download failed: " + url, e);
        }
    }

    @Override
    public InputStream openStream(Context context) throws IOException {
        File file = getCachedFile();
        if (file == null) {
            throw new IOException("Not downloaded: " + url);
        }
        return new FileInputStream(file);
    }
}
