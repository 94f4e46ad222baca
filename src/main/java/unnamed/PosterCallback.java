package unnamed;

/**
 * Hears what happens to a shown poster.
 */
public interface PosterCallback {

    /**
     * Called once, when the poster is first on screen.
     */
    void onImpression();

    /**
     * Called when the poster's button or content is tapped.
     */
    void onButtonClick();
}
