package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ContentLengthInputStream;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's image and video-loop loader. Images go through Universal Image Loader (configured by
 * the application) into views, with an optional progress listener; video loops are downloaded
 * with progress into the media cache, where sharing finds them too, and played from there,
 * looping and mute.
 */
public class MediaLoader {
    private static MediaLoader instance = new MediaLoader();

    private ImageLoader loader;
    private MediaFileCache media;
    private Context context;
    private Handler mainHandler;
    private ExecutorService downloads;
    /** Loop downloads in flight, each with the notifiers waiting for it. */
    private final Map<String, List<ProgressNotifier>> pending = new HashMap<String, List<ProgressNotifier>>();

    public static MediaLoader getInstance() {
        return instance;
    }

    /**
     * Picks up the configured Universal Image Loader and the started media cache, and starts the
     * loop download threads.
     */
    public void init() {
        loader = ImageLoader.getInstance();
        media = AppController.getInstance().getMediaFileCache();
        context = AppController.getInstance().appContext;
        mainHandler = new Handler(Looper.getMainLooper());
        ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Idle download threads end, so they keep nothing running.
        pool.allowCoreThreadTimeOut(true);
        downloads = pool;
    }

    /**
     * Shows the image at url in view. The listener, when given, follows the download and hears
     * the end; a cached image ends at once.
     */
    public void loadImage(String url, ImageView view, ProgressBarDownloadListener listener) {
        NotifierListener l = new NotifierListener(new ImageViewProgressNotifier(url, view, listener));
        loader.displayImage(url, view, null, l, l);
    }

    /**
     * Shows the image at url in view, decoded for a square of sizePx pixels.
     */
    public void displayImage(String url, int sizePx, ImageView view) {
        loader.displayImage(url, view, new ImageSize(sizePx, sizePx));
    }

    /**
     * Downloads the video loop at url ahead of playing it.
     */
    public void preload(String url, ProgressBarDownloadListener listener) {
        fetch(url, new UrlProgressNotifier(url, listener));
    }

    /**
     * Plays the video loop at url in videoView once it is downloaded, hiding the still image over
     * which it plays. ViewUtils.resetVideoView stops it.
     */
    public void loadVideo(String url, View videoView, ImageView image, ProgressBarDownloadListener listener) {
        fetch(url, new DualViewProgressNotifier(url, videoView, image, listener));
    }

    private void fetch(String url, ProgressNotifier notifier) {
        File file = media.getVideoFile(context, url);
        if (file != null) {
            finish(notifier, file);
            return;
        }
        synchronized (pending) {
            List<ProgressNotifier> waiting = pending.get(url);
            if (waiting != null) {
                // Already downloading: this notifier hears the same end.
                waiting.add(notifier);
                return;
            }
            waiting = new ArrayList<ProgressNotifier>();
            waiting.add(notifier);
            pending.put(url, waiting);
        }
        downloads.execute(new LoopDownload(url));
    }

    /**
     * Runs on the main thread: tells the notifier the download ended and starts a video that
     * waited for it.
     */
    private void finish(ProgressNotifier notifier, File file) {
        notifier.notifyFinished();
        if (file != null && notifier instanceof DualViewProgressNotifier) {
            DualViewProgressNotifier dual = (DualViewProgressNotifier) notifier;
            View video = dual.firstView.get();
            View still = dual.secondView.get();
            if (video instanceof VideoView) {
                VideoView videoView = (VideoView) video;
                videoView.setOnPreparedListener(LOOP_MUTE);
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoPath(file.getPath());
                videoView.start();
                // INVISIBLE keeps the image's size, which the video's frame takes.
                if (still != null) {
                    still.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /** Loops are played over and over without sound, like the GIFs they stand for. */
    private static final MediaPlayer.OnPreparedListener LOOP_MUTE = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.setLooping(true);
            mp.setVolume(0f, 0f);
        }
    };

    /**
     * Downloads one loop into the media cache, reporting progress on the main thread to every
     * notifier waiting for it. It writes beside the cached file and renames, so a partial loop is
     * never found.
     */
    private class LoopDownload implements Runnable, IoUtils.CopyListener {
        final String url;

        LoopDownload(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            File target = media.getTargetFile(context, url, true);
            File part = new File(target.getPath() + ".part");
            boolean saved = false;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                InputStream in = new ContentLengthInputStream(conn.getInputStream(), conn.getContentLength());
                OutputStream out = new FileOutputStream(part);
                try {
                    saved = IoUtils.copyStream(in, out, this) && part.renameTo(target);
                } finally {
                    IoUtils.closeSilently(out);
                    IoUtils.closeSilently(in);
                    conn.disconnect();
                }
            } catch (IOException e) {
                // A failed download just ends: the still image stays and the bar goes away.
            }
            part.delete();
            final File done = saved ? target : null;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    List<ProgressNotifier> waiting;
                    synchronized (pending) {
                        waiting = pending.remove(url);
                    }
                    for (ProgressNotifier n : waiting) {
                        finish(n, done);
                    }
                }
            });
        }

        @Override
        public boolean onBytesCopied(final int current, final int total) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    List<ProgressNotifier> waiting;
                    synchronized (pending) {
                        waiting = new ArrayList<ProgressNotifier>(pending.get(url));
                    }
                    for (ProgressNotifier n : waiting) {
                        n.onProgress(current, total);
                    }
                }
            });
            return true;
        }
    }

    /**
     * Hands Universal Image Loader's progress and end of an image to its notifier.
     */
    private static class NotifierListener extends SimpleImageLoadingListener implements ImageLoadingProgressListener {
        final ProgressNotifier notifier;

        NotifierListener(ProgressNotifier notifier) {
            this.notifier = notifier;
        }

        @Override
        public void onProgressUpdate(String imageUri, View view, int current, int total) {
            notifier.onProgress(current, total);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, android.graphics.Bitmap loadedImage) {
            notifier.notifyFinished();
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            notifier.notifyFinished();
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            notifier.notifyFinished();
        }
    }
}
