package unnamed;

import com.google.common.eventbus.Subscribe;
import com.evmevo.android.meme.otto.download.DownloadCompleteEvent;
import com.evmevo.android.meme.post.PostItemViewModel;
import com.evmevo.android.meme.post.event.LikePostListItemEvent;
import com.evmevo.android.meme.post.event.SharePostListItemEvent;

/**
 * This subscriber handles like, share and download events for one post channel. A share that
 * cannot finish at once waits here for its download.
 */
public class PostItemEventSubscriber {
    private String postKey;
    private PostPagerAdapter adapter;

    /**
     * This holds the post whose share is waiting for a loop download. Only one share waits at a
     * time, and a newer share replaces it.
     */
    private PostItemViewModel pendingModel;
    private AppController api;

    public PostItemEventSubscriber(String paramString) {
        this.api = AppController.getInstance();
        postKey = "";
        this.postKey = paramString;
	}

    public void register() {
        api.subscribeChannel(this.postKey, this);
        api.registerDownload(this);
	}

    public void setAdapter(PostPagerAdapter paramPostPagerAdapter) {
        this.adapter = paramPostPagerAdapter;
	}

    public void unregister() {
        api.unsubscribeChannel(this.postKey, this);
        api.unregisterDownload(this);
	}

    public void clearPending() {
        pendingModel = null;
	}

    @Subscribe
    public void onDownloadComplete(DownloadCompleteEvent paramDownloadCompleteEvent) {
        String str = paramDownloadCompleteEvent.url;
        if ((this.pendingModel == null) || (str == null)) {
            return;
        }
        // Only a download whose path equals the shared file's url finishes the waiting share and clears it.
        if (str.equals(this.pendingModel.getDisplayUrl())) {
            this.pendingModel.shareItem();
            this.pendingModel = null;
        }
	}

    @Subscribe
    public void onLikePostListItem(LikePostListItemEvent paramLikePostListItemEvent) {
        if (this.adapter != null) {

            int i = paramLikePostListItemEvent.position;
            // The event position indexes the adapter's list directly, so an out-of-range position
            // throws.
            PostItemViewModel localPostItemViewModel = (PostItemViewModel) this.adapter.getPosts().get(i);
            localPostItemViewModel.toggleLike();
        }
	}

    @Subscribe
    public void onSharePostListItem(SharePostListItemEvent paramSharePostListItemEvent) {
        if (this.adapter != null){
            int i = paramSharePostListItemEvent.position;
            PostItemViewModel localPostItemViewModel = (PostItemViewModel) this.adapter.getPosts().get(i);
            // When share returns false, the post is kept until its download completes.
            if (localPostItemViewModel.share(paramSharePostListItemEvent.shareTarget)) {
                this.pendingModel = null;
            }
            else {
                this.pendingModel = localPostItemViewModel;
            }
        }
	}
}
