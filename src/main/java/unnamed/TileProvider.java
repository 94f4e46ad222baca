package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

/**
 * Supplies the tiles of a width by height image laid out as a grid. Subclasses decide where each
 * tile comes from.
 */
public abstract class TileProvider {
	private int width;
	private int height;
	private int rowCount;
	private int columnCount;
	private int tileWidth;
	private int tileHeight;
	/**
	 * The callback is held weakly, so it is not kept alive by the provider and can be cleared by
	 * the garbage collector.
	 */
	private WeakReference<TileCallback> callback;

	public TileProvider(int width, int height, int tileWidth, int tileHeight) {

		// Counts round up. For example, height 1000 with 512 px tiles gives 2 rows. Tile sizes
		// must be non-zero.
		this.rowCount = (height + tileHeight - 1) / tileHeight;
		this.columnCount = (width + tileWidth - 1) / tileWidth;
		this.width = width;
		this.height = height;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
	}

	/**
	 * Returns total number of rows of all the tiles
	 */
	public int getRowCount() {
		return rowCount;
	}

	/**
	 * Returns total number of columns of all the tiles
	 */
	public int getColumnCount() {
		return columnCount;
	}

	public abstract Bitmap getTile(int row, int col);

	/**
	 * return a sampled/scaled version of the bitmap to conserve memory usage
	 * @param inSampleSize See {@link android.graphics.BitmapFactory.Options}
	 */
	public abstract Bitmap getSampledTile(int row, int col, int inSampleSize);

	/**
	 * return a low res thumbnail of the original tile
	 */
	public abstract Bitmap getThumbnail(int row, int col);

	/**
	 * Hook for cache managing
	 */
	public void onTileRecycled(int row, int col) {}

	public void setCallback(TileCallback callback) {
		this.callback = new WeakReference<>(callback);
	}

	/**
	 * @return The width of the whole image
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @return The height of the whole image
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * @return width of a single tile
	 */
	public int getTileWidth() {
		return tileWidth;
	}

	/**
	 * @return height of a single tile
	 */
	public int getTileHeight() {
		return tileHeight;
	}

}
