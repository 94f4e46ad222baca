package unnamed;

/**
 * Redraws the pager whenever the post list's data source finishes loading more or refreshing.
 * Calls to register and unregister must be paired.
 */
public class PostListEventSubscriber {
    private PostPagerAdapter adapter;
    private PostItemList posts;

    public PostListEventSubscriber(PostPagerAdapter adapter, PostItemList posts) {
        this.adapter = adapter;
        this.posts = posts;
    }

    public void register() {
        posts.getDataSource().register(this);
    }

    public void unregister() {
        posts.getDataSource().unregister(this);
    }

    @bcp
    public void onLoadMoreDone(LoadMoreCompleteEvent ev) {
        adapter.notifyDataSetChanged();
    }

    @bcp
    public void onRefreshDone(RefreshCompleteEvent ev) {
        adapter.notifyDataSetChanged();
    }
}
