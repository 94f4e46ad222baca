/*
 * Runnable that asks the waterfall grid fragment to run its load-more check each time it runs.
 */
package unnamed;

import com.evmevo.android.meme.ui.fragment.WaterfallGridFragment;

public class WaterfallRefreshRunnable implements Runnable {
    final WaterfallGridFragment fragment;

    public WaterfallRefreshRunnable(WaterfallGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WaterfallGridFragment.checkLoadMore(this.fragment);
    }
}
