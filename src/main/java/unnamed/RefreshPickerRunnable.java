/*
 * Runnable that passes the remote picker fragment's current meme list back into its setMemes
 * method, so the list is applied again when it runs.
 */
package unnamed;

import com.evmevo.android.meme.ui.fragment.RemoteMemePickerListViewFragment;

public class RefreshPickerRunnable implements Runnable {
    final RemoteMemePickerListViewFragment fragment;

    public RefreshPickerRunnable(RemoteMemePickerListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.setMemes(RemoteMemePickerListViewFragment.getMemes(this.fragment));
    }
}
