/*
 * Readiness listener that schedules the remote picker's refresh runnable on the UI thread. It does
 * so only while the fragment is not paused, is attached to an activity and holds a meme list.
 */
package unnamed;

import com.evmevo.android.meme.ui.fragment.RemoteMemePickerListViewFragment;

public class PickerRefreshCallback implements ReadyListener {
    final RemoteMemePickerListViewFragment fragment;

    public PickerRefreshCallback(RemoteMemePickerListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady() {
        if (!RemoteMemePickerListViewFragment.isPaused(this.fragment) && this.fragment.getActivity() != null && RemoteMemePickerListViewFragment.getMemes(this.fragment) != null) {
            this.fragment.getActivity().runOnUiThread(RemoteMemePickerListViewFragment.getRefreshRunnable(this.fragment));
        }
    }
}
