/*
 * Delayed step of SearchFocusListener that shows the activity's cover image.
 */
package unnamed;

class ShowCoverImageRunnable implements Runnable {
    final SearchFocusListener listener;

    ShowCoverImageRunnable(SearchFocusListener listener_) {
        listener = listener_;
    }

    @Override
    public void run() {
        listener.activity.showCoverImage();
    }
}
