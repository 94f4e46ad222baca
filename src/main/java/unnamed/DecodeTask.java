/*
 * Runs on a worker thread to turn one local image file into tile files beside it. A lock file
 * marks the tiles as being written, and a done file follows once generation returns. The file's
 * bounds are read first to check that it decodes. Tall images are tiled by region; others are
 * decoded whole and then cut. On success the lock is removed and the tile service is told the
 * source is ready. On failure the source file is deleted and the service is still told. Once the
 * lock file is in place, a cleanup thread is always started, and it deletes any lock left after
 * one second.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evmevo.android.lib.widget.universalimageview.UniversalImageView;
import com.evmevo.android.lib.widget.universalimageview.UniversalTileService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class DecodeTask implements TileListener, Runnable {
    private Context appContext;
    private String sourcePath;
    private int tileWidth;
    private int tileHeight;

    /**
     * Read by the cleanup thread: when true, that thread deletes a lingering lock but does not
     * notify.
     */
    boolean stopped = false;
    private boolean failed;

    public DecodeTask(Context appContext, String sourcePath) {
        this.appContext = appContext;

        tileWidth = UniversalImageView.TILE_WIDTH;
        tileHeight = UniversalImageView.TILE_HEIGHT;

        this.sourcePath = sourcePath;
    }

    /**
     * Height limit for a whole decode: one sixteenth of the maximum heap divided by the tile
     * width. With a 268,435,456-byte heap and a 512 tile width, that gives 16,777,216 / 512 =
     * 32,768.
     */
    private int getMaxWholeDecodeHeight() {
        long quarterHeap = Runtime.getRuntime().maxMemory() / 4;
        return (int) ((quarterHeap / 4) / tileWidth);
    }

    /**
     * Once every tile is written the lock goes, so readers take the tiles; the view waiting for
     * them loads them now.
     */
    void retryLoad(Context context, boolean allDone) {
        if (allDone) {
            // The lock path is built from the absolute path, matching the path used when the lock
            // was created and the one readers check.
            new File(CachePaths.lockPathFor(new File(sourcePath).getAbsolutePath())).delete();
        }
        UniversalTileService.notifyReady(sourcePath);
    }

    /**
     * The waiting view hears the end too; with no tiles done it keeps its still image.
     */
    private void onDecodeFailed(Context context) {
        UniversalTileService.notifyReady(sourcePath);
    }

    @Override
    public void onTileGenerated(int row, int col) {

    }

    public void decodeAndCache(Context context) {

        System.currentTimeMillis();

        File file = new File(sourcePath);
        final File lockFile = new File(CachePaths.lockPathFor(file.getAbsolutePath()));

        // A missing source returns before any lock, notification or cleanup thread.
        if (!file.exists()) {
            return;
        }

        if (!lockFile.exists()) {
            // The lock exists before any tile does, so tile readers get null rather than partial
            // results. If creating it fails, the exception is ignored and decoding goes on.
            try {
                lockFile.createNewFile();
            } catch (IOException e) {
            }
        }

        try {
            FileInputStream is = new FileInputStream(file);
            BitmapFactory.Options ops = new BitmapFactory.Options();
            // A bounds-only decode reads the size without allocating pixels. An outHeight of -1
            // means the stream could not be decoded.
            ops.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, ops);
            is.close();

            if (ops.outHeight == -1) {
                onDecodeFailed(context);
                file.delete();
                return;
            }

            FileTileGenerator generator = new FileTileGenerator(
                    file.getAbsolutePath(), tileWidth, tileHeight);
            generator.setTileListener(this);
            // Images taller than the heap-derived limit are cut region by region, so the whole
            // bitmap is never held in memory.
            if (ops.outHeight > getMaxWholeDecodeHeight()) {
                generator.generateRegionTiles(sourcePath, ops.outWidth, ops.outHeight);
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);
                if (bitmap == null) {
                    onDecodeFailed(context);
                    file.delete();
                    return;
                }
                generator.generateTiles(bitmap);
            }

            // The done marker is written only after tile generation returns; failing to write it
            // fails the decode like a failed tile.
            final File doneFile = new File(CachePaths.donePathFor(file.getAbsolutePath()));
            doneFile.createNewFile();

            retryLoad(context, true);
        } catch (IOException e) {
            failed = true;
            file.delete();
            onDecodeFailed(context);
        } catch (Exception e) {
            file.delete();
            onDecodeFailed(context);
        } finally {
            // Runs after every path that reached this point, including the early returns for
            // undecodable files.
            new LockCleanupThread(this, lockFile, context).start();
        }
    }


    @Override
    public void run() {
        decodeAndCache(appContext);
    }
}
