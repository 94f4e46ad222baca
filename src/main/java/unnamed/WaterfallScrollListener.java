/*
 * Scroll listener that runs the waterfall fragment's load-more check on every scroll callback,
 * with no throttle or position test of its own. Scroll state changes are ignored.
 */
package unnamed;

import android.widget.AbsListView;

import com.evmevo.android.meme.ui.fragment.WaterfallGridFragment;

public class WaterfallScrollListener implements AbsListView.OnScrollListener {
    final WaterfallGridFragment fragment;

    public WaterfallScrollListener(WaterfallGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        WaterfallGridFragment.checkLoadMore(this.fragment);
    }
}
