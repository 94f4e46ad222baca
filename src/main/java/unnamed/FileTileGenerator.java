package unnamed;

import android.graphics.BitmapFactory;

/**
 * Tile generator that writes quality-90 tiles named with CachePaths.sizedPathFor, the same naming
 * FileImageSource reads.
 */
public class FileTileGenerator extends TileGenerator {
    private TileConfig options;
    private String sourceUri;

    public FileTileGenerator(String sourceUri, int tileWidth, int tileHeight) {
        options = new TileConfig();
        options.quality = 90;
        options.tileWidth = tileWidth;
        options.tileHeight = tileHeight;

        this.sourceUri = sourceUri;
    }

    @Override
    public BitmapFactory.Options getDecodeOptions() {

        return new BitmapFactory.Options();
    }

    @Override
    public String getTileFileName(int row, int col) {
        return CachePaths.sizedPathFor(sourceUri, row, col);
    }

    @Override
    public TileConfig getTileConfig() {
        return options;
    }
}
