/*
 * Supplies tiles from files generated beside the disk-cached copy of an image, found through the
 * source key. The local path is resolved lazily and is retried on each request until the cache
 * holds the file. While a lock file exists, every tile request gives null. A request for a tile
 * file that is absent deletes the done marker. Thumbnails are always null.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.graphics.Bitmap;

import com.evmevo.android.lib.widget.universalimageview.UniversalImageView;

import java.io.File;

public class FileTileProvider extends TileProvider {

    /**
     * Stays null until the disk cache yields an existing file for the key; lockPath is set
     * together with it.
     */
    private String localPath;
    private String lockPath;
    private String sourceKey;

    public FileTileProvider(String sourceKey, int width, int height) {
        super(width, height, UniversalImageView.TILE_WIDTH, UniversalImageView.TILE_HEIGHT);

        this.sourceKey = sourceKey;
        resolveLocalFile();
    }

    public FileTileProvider(String sourceKey, int width, int height, int tileWidth, int tileHeight) {
        super(width, height, tileWidth, tileHeight);

        this.sourceKey = sourceKey;
        resolveLocalFile();
    }

    /**
     * Does nothing once a path is known, so the cache is queried only until the first hit.
     */
    private void resolveLocalFile() {
        if (localPath == null) {
            File file = ImageLoader.getInstance().getDiskCache().get(sourceKey);
            if (file != null && file.exists()) {
                localPath = file.getAbsolutePath();
                lockPath = CachePaths.lockPathFor(localPath);
            }
        }
    }

    @Override
    public Bitmap getTile(int row, int col) {
        return getSampledTile(row, col, 1);
    }

    @Override
    public Bitmap getSampledTile(int row, int col, int sampleSize) {
        if (localPath == null) {
            resolveLocalFile();
            if (localPath == null) {
                return null;
            }
        }

        final File lockFile = new File(lockPath);

        if (lockFile.exists()) {
            // a decode is still in progress
            return null;
        }

        // The tile name follows the same row-col pattern the decoder writes.
        String tilePath = CachePaths.tilePathFor(localPath, row, col);

        final File tileFile = new File(tilePath);

        if (tileFile.exists()) {
            return LocalBitmapLoader.loadLocalBitmap(tilePath);
        } else {
            // A missing tile means the set is incomplete, so the marker that claims completion is
            // removed.
            final File doneFile = new File(CachePaths.donePathFor(localPath));
            doneFile.delete();
        }

        return null;
    }

    @Override
    public Bitmap getThumbnail(int row, int col) {
        return null;
    }

    /**
     * Exposed so a subclass can load the whole cached file by the same key.
     */
    protected String getSourceKey() {
        return sourceKey;
    }
}
