/*
 * Mutable state for one viewer item: source and thumbnail URLs, media type, sampling, display
 * flags and listeners.
 */
package unnamed;

public class MediaItem {
    public boolean loaded = false;
    public MediaType type = MediaType.IMAGE;
    /**
     * -1 until the item is placed.
     */
    public int position = -1;
    public int minSampleSize = 1;
    public int sampleSize = 1;
    public ItemBindListener bindListener;
    public ZoomListener zoomListener;
    public boolean cacheEnabled = true;
    public boolean autoPlay = false;

    public ItemActionListener clickListener;

    public String url;
    public String thumbnailUrl;
    public TileProvider tileSource;

    boolean ready = false;
    public boolean hidden = false;
    public boolean tiled = false;
    public boolean showProgress = false;
    /**
     * The default is one shared no-op, so callers invoke the callback without null checks.
     */
    ProgressCallback callback = DEFAULT_CALLBACK;
    static final ProgressCallback DEFAULT_CALLBACK = new NoOpProgressCallback();
}
