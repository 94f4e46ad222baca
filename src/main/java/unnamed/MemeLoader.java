package unnamed;

/**
 * Gives a meme's picture (full size or thumbnail) from where its type says it lives. A picture
 * that is not yet on the device is not valid; download() is the step that brings it here, run by
 * PrioritizedDownloader off the UI thread.
 */
public abstract class MemeLoader implements ImageSource {

    public abstract boolean isValid();

    /**
     * Nothing to fetch for pictures that are already local.
     */
    public void download() {
    }
}
