/*
 * Fills the share dialog's adapter. It prepares every item, sorts the items with the recent keys
 * as the primary ranking and appends them to the adapter. It then posts a ShareUiRefresher to the
 * UI thread, which sets the more button's visibility and redraws the list. Nothing happens when
 * the fragment has no activity, and any exception ends the run silently.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.evmevo.android.lib.smart_share.integration.ShareActionDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ShareActionLoader implements Runnable {
    final ShareActionDialogFragment fragment;

    public ShareActionLoader(ShareActionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            if (fragment.getActivity() != null) {
                ShareLogger.log();
                List<String> recents = this.fragment.getShareData().getRecentKeys();
                ArrayList<ActionItem> items = this.fragment.getShareData().getItems();
                FragmentActivity context = this.fragment.getActivity();
                // prepare all items first
                for (ActionItem item : items) {
                    // Labels must be loaded before sorting, since the comparator breaks rank ties
                    // by label.
                    item.prepare(context);
                }

                // sort
                ShareActionSorter sorter = new ShareActionSorter(recents, null);
                // No secondary list is given, so every item outside the recent keys gets the same
                // rank and those items sort by label.
                sorter.sortItems(items);

                // add to adapter
                for (ActionItem item : items) {
                    // Items go into the adapter in sorted order, which the adapter keeps as
                    // display order.
                    ShareActionDialogFragment.getAdapter(fragment).addItem(item);
                }

                // refresh the adapter on the UI thread
                if (this.fragment.getActivity() != null) {
                    // The activity is checked again because the fragment may have lost it while
                    // the items were being prepared.
                    fragment.getActivity().runOnUiThread(new ShareUiRefresher(this));
                }
            }
        } catch (Exception ignored) {
        }

    }
}
