package com.evmevo.android.meme.ui.fragment.dialog.smartshare;

import android.os.Bundle;

import com.evmevo.android.lib.smart_share.integration.ShareActionDialogFragment;

import unnamed.ShareActionData;
import unnamed.SmartSharePostHelper;

/**
 * Share dialog for one post, given by the arguments "post_id", "url" and "title".
 */
public class SmartShareDialogFragment extends ShareActionDialogFragment {
    private SmartSharePostHelper shareData;

    /**
     * Built once, on first use by the dialog or its loader thread.
     */
    @Override
    public synchronized ShareActionData getShareData() {
        if (shareData == null) {
            Bundle args = getArguments();
            shareData = new SmartSharePostHelper(getActivity());
            shareData.setShareContent(args.getString("post_id"), args.getString("url"), args.getString("title"));
        }
        return shareData;
    }
}
