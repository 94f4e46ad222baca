/*
 * Runnable that, when run, makes the list fragment show its empty view in the variant identified
 * by R.id.noNetwork.
 */
package unnamed;

import com.evmevo.android.meme.ui.fragment.RefreshListFragment;
import com.evmevo.android.memeful.R;

public class NoNetworkRunnable implements Runnable {
    final RefreshListFragment fragment;

    public NoNetworkRunnable(RefreshListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.showEmptyView(R.id.noNetwork);
    }
}
