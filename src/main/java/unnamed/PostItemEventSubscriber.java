/*
 * Listens on one event channel for like and share events on post list items and applies them to
 * the matching PostItemViewModel from the pager adapter. A share that does not finish at once is
 * kept as the pending model, and it is completed when a download-complete event arrives for that
 * post's display url. register and unregister must be called as a pair, and item events do nothing
 * until setAdapter has been called.
 */
package unnamed;

import com.google.common.eventbus.Subscribe;
import com.evmevo.android.meme.otto.download.DownloadCompleteEvent;
import com.evmevo.android.meme.post.PostItemViewModel;
import com.evmevo.android.meme.post.event.LikePostListItemEvent;
import com.evmevo.android.meme.post.event.SharePostListItemEvent;

public class PostItemEventSubscriber {
    private String channelKey;
    private PostPagerAdapter adapter;

    private PostItemViewModel pendingModel;
    private AppController appController;

    public PostItemEventSubscriber(String key) {
        this.appController = AppController.getInstance();
        channelKey = "";
        // The key passed in replaces the empty default; register and unregister use this same key.
        this.channelKey = key;
	}

    public void register() {
        appController.subscribeChannel(this.channelKey, this);
        appController.registerDownload(this);
	}

    public void setAdapter(PostPagerAdapter adapter) {
        this.adapter = adapter;
	}

    public void unregister() {
        appController.unsubscribeChannel(this.channelKey, this);
        appController.unregisterDownload(this);
	}

    /**
     * Drops a waiting share, so a later download no longer completes it.
     */
    public void clearPending() {
        pendingModel = null;
	}

    @Subscribe
    public void onDownloadComplete(DownloadCompleteEvent event) {
        String url = event.url;
        // Either nothing is waiting or the event has no url, so there is nothing to match.
        if ((this.pendingModel == null) || (url == null)) {
            return;
        }
        // Only a download whose url equals the shared file's url finishes the waiting share and clears it.
        if (url.equals(this.pendingModel.getDisplayUrl())) {
            this.pendingModel.shareItem();
            this.pendingModel = null;
        }
	}

    @Subscribe
    public void onLikePostListItem(LikePostListItemEvent event) {
        if (this.adapter != null) {

            int position = event.position;
            // The event position indexes the adapter's current post list, so it must refer to the
            // same list the item view was bound from.
            PostItemViewModel post = (PostItemViewModel) this.adapter.getPosts().get(position);
            post.toggleLike();
        }
	}

    @Subscribe
    public void onSharePostListItem(SharePostListItemEvent event) {
        if (this.adapter != null){
            int position = event.position;
            PostItemViewModel post = (PostItemViewModel) this.adapter.getPosts().get(position);
            // true means the share finished now, so any earlier pending share is dropped. false
            // keeps this post waiting for its download, replacing any post that was waiting
            // before, so only one share can wait at a time.
            if (post.share(event.useDefaultApp)) {
                this.pendingModel = null;
            }
            else {
                this.pendingModel = post;
            }
        }
	}
}
