/*
 * Serves a whole cached image as a single tile. The grid is fixed at one row and one column, and
 * the tile size passed up equals the image size. Every tile request loads the disk-cache file for
 * the source key, whatever row, column or sample size is asked for.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.graphics.Bitmap;

import java.io.File;

public class CachedFileTileProvider extends FileTileProvider {
    public CachedFileTileProvider(String sourceKey, int width, int height) {
        super(sourceKey, width, height, width, height);
    }

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public Bitmap getTile(int row, int col) {
        return getSampledTile(row, col, 1);
    }

    @Override
    public Bitmap getSampledTile(int row, int col, int sampleSize) {
        // The sample size is not applied here. The file goes through the shared bitmap loader, so
        // the result is null until that image sits in the memory cache.
        File file = ImageLoader.getInstance().getDiskCache().get(getSourceKey());
        if (file != null && file.exists()) {
            return LocalBitmapLoader.loadLocalBitmap(file.getAbsolutePath());
        }

        return null;
    }

    @Override
    public Bitmap getThumbnail(int row, int col) {
        return null;
    }

    @Override
    public int getColumnCount() {
        return 1;
    }
}
