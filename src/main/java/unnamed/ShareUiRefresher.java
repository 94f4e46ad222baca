/*
 * Posted by ShareActionLoader to the UI thread after loading. It shows the more button only when
 * the adapter holds more items than its cap, then tells the list to redraw.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.lib.smart_share.integration.ShareActionDialogFragment;

class ShareUiRefresher implements Runnable {
    final ShareActionLoader loader;

    ShareUiRefresher(ShareActionLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Any exception, for instance from a null moreButton, is ignored, and the list is then not
        // refreshed.
        try {
            if (ShareActionDialogFragment.getAdapter(loader.fragment).hasOverflow()) {
                loader.fragment.moreButton.setVisibility(View.VISIBLE);
            } else {
                loader.fragment.moreButton.setVisibility(View.GONE);
            }
            ShareActionDialogFragment.getAdapter(loader.fragment).notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }
}
