/*
 * No-op scroll listener: both callbacks have empty bodies, so attaching it to a list has no effect
 * when the list scrolls.
 */
package unnamed;

import android.widget.AbsListView;

import com.evmevo.android.meme.ui.widget.ExtendedFloatingActionButton;

public class EmptyScrollListener implements AbsListView.OnScrollListener {

    final ExtendedFloatingActionButton button;

    public EmptyScrollListener(ExtendedFloatingActionButton button) {
        this.button = button;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
