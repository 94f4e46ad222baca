package com.evmevo.android.meme.ui.fragment.dialog.smartshare;

import com.evmevo.android.lib.smart_share.integration.ShareActionDialogFragment;

import unnamed.ShareActionData;
import unnamed.SmartShareAppHelper;

/**
 * Share dialog that invites others to the app.
 */
public class SmartShareAppDialogFragment extends ShareActionDialogFragment {
    private SmartShareAppHelper shareData;

    /**
     * Built once, on first use by the dialog or its loader thread.
     */
    @Override
    public synchronized ShareActionData getShareData() {
        if (shareData == null) {
            shareData = new SmartShareAppHelper(getActivity());
        }
        return shareData;
    }
}
