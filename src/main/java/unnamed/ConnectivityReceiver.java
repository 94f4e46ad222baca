package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evmevo.android.meme.ui.fragment.RemoteMemePickerListViewFragment;

/**
 * Registered by a remote meme picker while it shows: when the network comes back, a stale list is
 * fetched again.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    final RemoteMemePickerListViewFragment fragment;

    /**
     * The second argument is unused; the picker passes null.
     */
    public ConnectivityReceiver(RemoteMemePickerListViewFragment fragment, Object unused) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isNetworkAvailable(context) && !RemoteMemePickerListViewFragment.isPaused(fragment)) {
            RemoteMemePickerListViewFragment.fetchRemoteIfStale(fragment);
        }
    }
}
