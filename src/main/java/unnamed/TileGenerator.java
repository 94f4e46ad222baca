/*
 * Cuts an image into fixed-size tiles and saves each one through BitmapSaver. The subclass
 * supplies the file name for each tile, the TileConfig and the decode options. One path slices a
 * bitmap already in memory. The other decodes a file with BitmapRegionDecoder in blocks of
 * rowsPerRegion by colsPerRegion tiles, so only one block is in memory at a time, and reports each
 * saved tile to the optional TileListener. Both trim the configured margins before tiling, and the
 * last row and column get whatever size is left.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class TileGenerator {
    private TileListener listener;

    public abstract TileConfig getTileConfig();

    public abstract BitmapFactory.Options getDecodeOptions();

    public abstract String getTileFileName(int row, int col);

    public void generateTiles(Bitmap bitmap) throws IOException {
        generateTilesWithConfig(bitmap, getTileConfig());
    }

    public void generateTilesWithConfig(Bitmap bitmap, TileConfig conf) throws IOException {

        // A null bitmap is ignored without any error.
        if (bitmap == null) return;

        final int tileWidth = conf.tileWidth;
        final int tileHeight = conf.tileHeight;

        String exceptionCaught = "";
        final int imageWidth = bitmap.getWidth();
        final int imageHeight = bitmap.getHeight();

        // Ok, chop cookie into tiles
        int regionWidth = Math.max(0, imageWidth - conf.left - conf.right);
        int regionHeight = Math.max(0, imageHeight - conf.top - conf.bottom);

        // right and bottom are the exclusive pixel limits after the margins, clamped at 0 when the
        // margins exceed the image.
        int right = Math.max(0, imageWidth - conf.right);
        int bottom = Math.max(0, imageHeight - conf.bottom);

        // Ceiling division, so a partial last tile still counts; 1100 px of height with 512 px
        // tiles gives (1100 + 511) / 512 = 3 rows, and the last row is 76 px tall.
        int numRows = (regionHeight + tileHeight - 1) / tileHeight;
        int numCols = (regionWidth + tileWidth - 1) / tileWidth;

        boolean exceptionFlag = false;

        int top = conf.top;
        int left = conf.left;

        for (int row = 0; row < numRows; row++) {
            // each row of tiles is cut starting from the left margin
            left = conf.left;
            int h = Math.min(tileHeight, bottom - top);
            for (int col = 0; col < numCols; col++) {
                int w = Math.min(tileWidth, right - left);
                Bitmap bmp = Bitmap.createBitmap(bitmap, left, top, w, h);
                String sFileName = getTileFileName(row, col);
                // A tile that cannot be saved is recorded and the loop goes on; after every tile
                // has been tried, one IOException is thrown carrying the last recorded failure.
                try {
                    BitmapSaver.saveBitmap(bmp, conf.format, conf.quality, sFileName);
                } catch (FileNotFoundException fnf) {
                    exceptionFlag = true;
                    exceptionCaught = Log.getStackTraceString(fnf);
                } catch (Exception e) {
                    exceptionFlag = true;
                    exceptionCaught = e.getMessage();
                }
                // Each tile bitmap is recycled after its save attempt, whether or not the save
                // worked.
                bmp.recycle();
                left += tileWidth;
            }
            top += tileHeight;
        }

        if (exceptionFlag) {
            throw new IOException("Exception caught during generateTile - " + exceptionCaught);
        }
    }

    /**
     * Only the region path notifies this listener.
     */
    public void setTileListener(TileListener listener) {
        this.listener = listener;
    }

    public void generateRegionTiles(String filePath, int imageWidth, int imageHeight) throws IOException {
        generateRegionTilesWithConfig(filePath, imageWidth, imageHeight, getTileConfig());
    }

    /**
     * Loading big images with regions
     */
    public void generateRegionTilesWithConfig(String filePath, int imageWidth, int imageHeight, TileConfig conf) throws IOException {
        // The grid below comes from the imageWidth and imageHeight arguments, not from the
        // decoder, so they must match the file's real size.
        BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(filePath, false);

        final Rect decodeRegion = new Rect();
        final int tileWidth = conf.tileWidth;
        final int tileHeight = conf.tileHeight;

        // Ok, chop cookie into tiles
        int regionWidth = Math.max(0, imageWidth - conf.left - conf.right);
        int regionHeight = Math.max(0, imageHeight - conf.top - conf.bottom);

        int right = Math.max(0, imageWidth - conf.right);
        int bottom = Math.max(0, imageHeight - conf.bottom);

        // number of an individual tiles
        int numRows = (regionHeight + tileHeight - 1) / tileHeight;
        // rowsPerRegion and colsPerRegion below must be non-zero. For example, 25 tile rows with
        // rowsPerRegion 10 give (10 + 25 - 1) / 10 = 3 region rows.
        int numCols = (regionWidth + tileWidth - 1) / tileWidth;

        // number of tile regions to decode: chances are, it's shorter
        int numRowRegions = (conf.rowsPerRegion + numRows - 1) / conf.rowsPerRegion;
        int numColRegions = (conf.colsPerRegion + numCols - 1) / conf.colsPerRegion;

        int top;
        int left;

        // Both the decoder and each decoded region hold native memory, freed once cut.
        try {
            for (int rowRegion = 0; rowRegion < numRowRegions; rowRegion++) {
                for (int colRegion = 0; colRegion < numColRegions; colRegion++) {

                    // The first individual tile row coordinate in this region decode, should be (conf.left, conf.top)
                    int rowTileStartIndex = rowRegion * conf.rowsPerRegion;

                    int colTileStartIndex = colRegion * conf.colsPerRegion;

                    // The tile index range this block covers; the last block in a row or column
                    // may hold fewer tiles.
                    int rowTileEndIndex = Math.min(numRows, rowTileStartIndex + conf.rowsPerRegion);
                    int colTileEndIndex = Math.min(numCols, colTileStartIndex + conf.colsPerRegion);

                    // The rectangle region to be tiled
                    decodeRegion.top = getRegionTop(rowRegion, conf);
                    // Pixel bounds of the block run up to the next block's start, clipped at the
                    // margins; with top 0, 10 rows per region and 512 px tiles, block 1 spans from
                    // 5120 up to min(bottom, 10240).
                    decodeRegion.bottom = Math.min(bottom, getRegionTop(rowRegion + 1, conf));
                    decodeRegion.left = getRegionLeft(colRegion, conf);
                    decodeRegion.right = Math.min(right, getRegionLeft(colRegion + 1, conf));

                    // The crops below use the decoded bitmap's own width and height, counted from
                    // 0,0, so the clipping follows the size actually decoded.
                    Bitmap decodedRegion = decoder.decodeRegion(decodeRegion, getDecodeOptions());

                    final int decodedHeight = decodedRegion.getHeight();

                    top = 0;

                    final int decodedWidth = decodedRegion.getWidth();

                    for (int row = rowTileStartIndex; row < rowTileEndIndex; row++) {
                        left = 0;
                        // Crops are clipped to what the decoded block holds, and a row or column
                        // with nothing left is skipped.
                        int cropHeight = Math.min(tileHeight, decodedHeight - top);
                        if (cropHeight <= 0) continue;
                        for (int col = colTileStartIndex; col < colTileEndIndex; col++) {
                            int cropWidth = Math.min(tileWidth, decodedWidth - left);
                            if (cropWidth <= 0) continue;
                            Bitmap tile = Bitmap.createBitmap(decodedRegion, left, top, cropWidth, cropHeight);

                            try {
                                BitmapSaver.saveBitmap(tile, conf.format, conf.quality, getTileFileName(row, col));
                                // The listener hears only about tiles that were saved.
                                if (listener != null) listener.onTileGenerated(row, col);
                            } catch (FileNotFoundException fnf) {
                                // a tile that can't be written is skipped
                            }

                            tile.recycle();
                            left += tileWidth;
                        }
                        top += tileHeight;
                    }
                    // The block is recycled before the next one is decoded, so only one block is
                    // held at a time.
                    decodedRegion.recycle();
                }
            }
        } finally {
            // The decoder is recycled even when a decode or a non-FileNotFoundException save error
            // propagates.
            decoder.recycle();
        }
    }

    /**
     * Regions start at whole multiples of rowsPerRegion tiles below the top margin; with top 20,
     * 10 rows and 512 px tiles, region 2 starts at 20 + 2 * 10 * 512 = 10260.
     */
    private int getRegionTop(int rowRegion, TileConfig conf) {
        return conf.top + rowRegion * conf.rowsPerRegion * conf.tileHeight;
    }

    /**
     * Pixel left of a region column, computed the same way as getRegionTop.
     */
    private int getRegionLeft(int colRegion, TileConfig conf) {
        return conf.left + colRegion * conf.colsPerRegion * conf.tileWidth;
    }
}
