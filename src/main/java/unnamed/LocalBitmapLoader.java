/*
 * Returns a local bitmap only when the loader's memory cache already holds it. Otherwise, if the
 * file exists and has no lock beside it, the method starts a background load into the cache and
 * returns null, so a later call can succeed.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

public class LocalBitmapLoader {
    public static Bitmap loadLocalBitmap(String path) {

        // The file URI is also the memory cache key, so the lookup and the load refer to the same
        // entry.
        String imageUri = "file://" + path;
        ImageLoader loader = ImageLoader.getInstance();

        List<String> keys = MemoryCacheUtils.findCacheKeysForImageUri(imageUri, loader.getMemoryCache());
        if (keys.size() == 0) {
            File f = new File(path);

            if (f.exists()) {
                String lockPath = CachePaths.lockPathFor(path);
                // A locked file is still being written, so no load is started for it.
                if (lockPath == null || !new File(lockPath).exists()) {
                    loader.loadImage(imageUri, new LocalImageLoadListener());
                }
            } else {
                return null;
            }
        } else {
            // The image is already cached, so this synchronous load returns it at once.
            return loader.loadImageSync(imageUri);
        }

        return null;
    }

}
