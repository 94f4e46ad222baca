/*
 * Subscriber that refreshes a pager adapter whenever its post list's data source finishes a
 * load-more or a refresh.
 */
package unnamed;

import com.google.common.eventbus.Subscribe;
public class PostListEventSubscriber {
    private PostPagerAdapter adapter;
    private PostItemList posts;

    public PostListEventSubscriber(PostPagerAdapter adapter, PostItemList posts) {
        this.adapter = adapter;
        this.posts = posts;
    }

    /**
     * The data source is fetched on each call, so register and unregister reach the same source
     * only if getDataSource returns the same object.
     */
    public void register() {
        posts.getDataSource().register(this);
    }

    public void unregister() {
        posts.getDataSource().unregister(this);
    }

    @Subscribe
    public void onLoadMoreDone(LoadMoreCompleteEvent ev) {
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onRefreshDone(RefreshCompleteEvent ev) {
        adapter.notifyDataSetChanged();
    }
}
