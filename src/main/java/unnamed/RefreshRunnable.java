/*
 * Runnable that, when run, calls notifyAdapterChanged on the remote picker fragment so its adapter
 * redraws from the current data.
 */
package unnamed;

import com.evmevo.android.meme.ui.fragment.RemoteMemePickerListViewFragment;

public class RefreshRunnable implements Runnable {
    final RemoteMemePickerListViewFragment fragment;

    public RefreshRunnable(RemoteMemePickerListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.notifyAdapterChanged();
    }
}
