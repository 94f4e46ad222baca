package unnamed;

import android.graphics.Bitmap;

public class TileConfig {
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    /**
     * Pixel margins trimmed from each edge before tiling. The defaults give no margins, quality
     * 100, 512 px tiles and 10 by 10 tiles per decode.
     */
    public int top;
    public int bottom;
    public int left;
    public int right;

    // Compress quality of resulted pieces
    public int quality;

    // Width of the tile
    public int tileWidth;

    // Height of the tile
    public int tileHeight;

    // Number of tile rows to load at once
    public int rowsPerRegion;

    // Number of columns to load
    public int colsPerRegion;

    public TileConfig() {
        top = bottom = left = right = 0;
        quality = 100;
        tileWidth = tileHeight = 512;
        rowsPerRegion = colsPerRegion = 10;
    }
}
