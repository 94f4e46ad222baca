/*
 * Runnable that runs the waterfall grid fragment's load-more check when run, the same call that
 * WaterfallRefreshRunnable makes.
 */
package unnamed;

import com.evmevo.android.meme.ui.fragment.WaterfallGridFragment;

public class WaterfallUpdateRunnable implements Runnable {
    final WaterfallGridFragment fragment;

    public WaterfallUpdateRunnable(WaterfallGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WaterfallGridFragment.checkLoadMore(this.fragment);
    }
}
