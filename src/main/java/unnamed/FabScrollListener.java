/*
 * Scroll listener that hides an ExtendedFloatingActionButton while the list scrolls down and shows
 * it while the list scrolls up. It first relays each callback to the listener the button holds.
 * The last seen scroll Y is kept on the button and read and written through its static accessors.
 */
package unnamed;

import android.widget.AbsListView;

import com.evmevo.android.meme.ui.widget.ExtendedFloatingActionButton;

public class FabScrollListener implements AbsListView.OnScrollListener {

    final ExtendedFloatingActionButton button;

    public FabScrollListener(ExtendedFloatingActionButton button) {
        this.button = button;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ExtendedFloatingActionButton.getScrollListener(button).onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        final int newScrollY = ExtendedFloatingActionButton.getListViewScrollY(button);
        // Equal offsets change nothing. For example, with last 120, a new value of 150 hides the
        // button and stores 150, while a new value of 90 would show it.
        if (newScrollY != ExtendedFloatingActionButton.getLastScrollY(button)) {
            if (newScrollY > ExtendedFloatingActionButton.getLastScrollY(button)) {
                button.hide();
            }
            else if (newScrollY < ExtendedFloatingActionButton.getLastScrollY(button)) {
                button.show();
            }
            ExtendedFloatingActionButton.setLastScrollY(button, newScrollY);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        ExtendedFloatingActionButton.getScrollListener(button).onScrollStateChanged(view, scrollState);
    }
}
