package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.LruCache;

/**
 * Process-wide memory cache of decoded pictures, keyed by the caller's string (the share screen
 * uses the picture's URI). Loads run on their own thread and message the caller's handler.
 */
public class BitmapCache {
    private static final BitmapCache instance = new BitmapCache();

    /**
     * Sized in bytes: an eighth of what the VM may use.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static BitmapCache getInstance() {
        return instance;
    }

    public Bitmap get(String key) {
        return key == null ? null : cache.get(key);
    }

    /**
     * Returns the cached picture, or null and starts decoding it to fit maxWidth x maxHeight;
     * once it is cached the handler gets an empty message.
     */
    public Bitmap load(final ImageSource source, final String key, final Handler handler, final Context context, final int maxWidth, final int maxHeight) {
        Bitmap bitmap = get(key);
        if (bitmap != null) {
            return bitmap;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap decoded = BitmapUtils.decodeBitmap(context, source, maxWidth, maxHeight);
                    cache.put(key, BitmapUtils.scaleBitmap(decoded, maxWidth, maxHeight));
                    handler.sendEmptyMessage(0);
                } catch (BitmapException e) {
                    // the preview stays empty
                }
            }
        }).start();
        return null;
    }
}
