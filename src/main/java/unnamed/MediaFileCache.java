package unnamed;

import android.content.Context;

import java.io.File;
import java.util.UUID;

/**
 * The cache of downloaded media: maps a media URL to its file under the app's cache directory,
 * images in "images" and video loops in "videos". The downloads write to getTargetFile (a
 * download should write elsewhere and rename, so a partial file is never found); the lookups give
 * the file only once it exists.
 */
public class MediaFileCache {

    private final boolean createDirs;

    /**
     * With createDirs, attach makes the two media directories.
     */
    public MediaFileCache(boolean createDirs) {
        this.createDirs = createDirs;
    }

    public void attach(Context context) {
        if (createDirs) {
            mediaDir(context, false).mkdirs();
            mediaDir(context, true).mkdirs();
        }
    }

    private static File mediaDir(Context context, boolean video) {
        return new File(context.getCacheDir(), video ? "videos" : "images");
    }

    /**
     * Where the media of this URL is stored, downloaded or not. The name is derived from the whole
     * URL, so two URLs with the same last segment do not collide.
     */
    public File getTargetFile(Context context, String url, boolean video) {
        String name = UUID.nameUUIDFromBytes(url.getBytes()).toString();
        return new File(mediaDir(context, video), name + (video ? ".mp4" : ".jpg"));
    }

    /**
     * The cached image of the URL, or null when it is not downloaded.
     */
    public File getImageFile(Context context, String url) {
        File file = getTargetFile(context, url, false);
        return file.exists() ? file : null;
    }

    /**
     * The cached video loop of the URL, or null when it is not downloaded.
     */
    public File getVideoFile(Context context, String url) {
        File file = getTargetFile(context, url, true);
        return file.exists() ? file : null;
    }

    public boolean imageFileExists(Context context, String url) {
        return getImageFile(context, url) != null;
    }

    public boolean videoFileExists(Context context, String url) {
        return getVideoFile(context, url) != null;
    }
}
