/*
 * Delayed step of SearchFocusListener that shows the activity's tab bar again.
 */
package unnamed;

class ShowTabBarRunnable implements Runnable {
    final SearchFocusListener listener;

    ShowTabBarRunnable(SearchFocusListener listener_) {
        listener = listener_;
    }

    @Override
    public void run() {
        listener.activity.showTabBar();
    }
}
