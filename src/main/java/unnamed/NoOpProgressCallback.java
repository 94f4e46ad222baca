/*
 * Ignores every event; MediaItem shares one instance as its default callback.
 */
package unnamed;

final class NoOpProgressCallback implements ProgressCallback {
    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int progress, int total) {

    }

    @Override
    public void onFinish() {

    }
}
