/*
 * Handles a tap on a share row: it reports the row's key to the share data, launches that row's
 * item and then dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.evmevo.android.lib.smart_share.integration.ShareActionDialogFragment;

public class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActionDialogFragment fragment;

    public ShareItemClickListener(ShareActionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long l) {
        final String key = ShareActionDialogFragment.getAdapter(fragment).getItemKey(pos);
        // The key is reported before launching, so onItemChosen has already run if starting the
        // activity throws.
        fragment.getShareData().onItemChosen(key);

        ShareActionDialogFragment.getAdapter(fragment).performItem(view.getContext(), pos);
        fragment.dismiss();
    }
}
