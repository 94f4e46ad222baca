package unnamed;

/**
 * Hears that something waited for is ready: the tiles of an image, the memes of the picker.
 */
public interface ReadyListener {
    void onReady();
}
