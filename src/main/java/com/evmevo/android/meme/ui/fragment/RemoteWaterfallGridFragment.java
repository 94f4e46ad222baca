/*
 * Grid of remote posts that starts no loading itself and uses a plain PostItemList on the loader's
 * event channel.
 */
package com.evmevo.android.meme.ui.fragment;

import unnamed.PostItemList;

public class RemoteWaterfallGridFragment extends WaterfallGridFragment {
    @Override
    protected void startLoading() {
    }

    @Override
    protected PostItemList createLoader() {
        return new PostItemList(listKey, appController.getEventChannel(getLoaderKey()));
    }
}
