/*
 * Answers the list channel's click, long-click, share and like events for the fragment it is
 * attached to, and holds back a share until its file has downloaded. setFragment subscribes to the
 * fragment's channel and to download events, and clearFragment undoes both.
 */
package unnamed;

import com.google.common.eventbus.Subscribe;
import com.evmevo.android.meme.otto.RequestOverlayEvent;
import com.evmevo.android.meme.otto.download.DownloadCompleteEvent;
import com.evmevo.android.meme.post.PostItemViewModel;
import com.evmevo.android.meme.post.event.ClickPostListItemEvent;
import com.evmevo.android.meme.post.event.LikePostListItemEvent;
import com.evmevo.android.meme.post.event.LongClickPostListItemEvent;
import com.evmevo.android.meme.post.event.SharePostListItemEvent;
import com.evmevo.android.meme.ui.fragment.PostListBaseFragment;

public class PostListItemController extends PostListFragmentHolder {
	
	private AppController appController = AppController.getInstance();
	
	/**
	 * The post whose share did not complete at once. It is shared when the download of its display
	 * URL completes, and cleared by a later share, a click or clearFragment.
	 */
	private PostItemViewModel pendingModel;

	@Override
	public void clearFragment() {
	    // The list key is read from the fragment, so unsubscribing runs before
	    // super.clearFragment.
	    appController.unsubscribeChannel(getFragment().getListKey(), this);
		appController.unregisterDownload(this);
		pendingModel = null;
		super.clearFragment();
	}
	
	@Override
	public void setFragment(PostListBaseFragment fragment) {
		super.setFragment(fragment);
        appController.subscribeChannel(fragment.getListKey(), this);
        appController.registerDownload(this);
	}

	public void clearPendingShare() {
	    pendingModel = null;
	}

    @Subscribe
    public void onClickPostListItem(ClickPostListItemEvent event) {
        int position = event.position;
        PostItemList items = getFragment().getPostList();
        appController.post(new RequestOverlayEvent(items, position));
        // Opening the overlay stops the playing rows and drops any pending share.
        getFragment().stopVisibleItems();
        clearPendingShare();
    }

    @Subscribe
    public void onLongClickPostListItem(LongClickPostListItemEvent event) {
        int position = event.position;
        onSharePostListItem(new SharePostListItemEvent(position));
    }

    @Subscribe
    public void onSharePostListItem(SharePostListItemEvent event) {
        int position = event.position;
        PostItemViewModel item = (PostItemViewModel) getFragment().getPostList().get(position);
        // When share returns false, the post is kept for onDownloadComplete; a true result clears
        // any earlier pending post, so only the latest share waits.
        if (!item.share(event.useDefaultApp)) {
            this.pendingModel =item;
        } else {
            pendingModel = null;
        }
    }

    @Subscribe
    public void onLikePostListItem(LikePostListItemEvent event) {
        int position = event.position;
        ((PostItemViewModel) getFragment().getPostList().get(position)).toggleLike();
    }

    @Subscribe
    public void onDownloadComplete(DownloadCompleteEvent event) {
        String url = event.url;
        // Only a download whose URL matches the pending model's shared file triggers the share, and
        // only once.
        if (pendingModel!=null && url!=null && url.equals(pendingModel.getDisplayUrl())) {
            pendingModel.shareItem();
            pendingModel = null;
        }
    }
}
