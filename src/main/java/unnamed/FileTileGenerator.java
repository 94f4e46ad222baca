/*
 * Supplies a tiling pass with one fixed config, default decode options and a tile file name for
 * each row and column, built from the source path given at construction.
 */
package unnamed;

import android.graphics.BitmapFactory;

/**
 * Tile generator that writes quality-90 tiles named with CachePaths.tilePathFor, the same naming
 * FileTileProvider reads.
 */
public class FileTileGenerator extends TileGenerator {
    private TileConfig config;
    private String sourcePath;

    public FileTileGenerator(String sourcePath, int tileWidth, int tileHeight) {
        config = new TileConfig();
        config.quality = 90;
        config.tileWidth = tileWidth;
        config.tileHeight = tileHeight;

        this.sourcePath = sourcePath;
    }

    @Override
    public BitmapFactory.Options getDecodeOptions() {

        // A fresh Options object on each call, so a change one caller makes to it never reaches
        // the next decode.
        return new BitmapFactory.Options();
    }

    @Override
    public String getTileFileName(int row, int col) {
        return CachePaths.tilePathFor(sourcePath, row, col);
    }

    @Override
    public TileConfig getTileConfig() {
        return config;
    }
}
