package unnamed;

import android.view.View;

import com.evmevo.android.lib.smart_share.integration.ShareActionDialogFragment;

/**
 * Removes the adapter's cap so every item shows, and hides the clicked view.
 */
public class ShareMoreClickListener implements View.OnClickListener {
    final ShareActionDialogFragment fragment;

    public ShareMoreClickListener(ShareActionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // mark as not limited so all items are shown
        ShareActionDialogFragment.getAdapter(fragment).disableLimit();

        // hide button and refresh
        view.setVisibility(View.GONE);
        ShareActionDialogFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
