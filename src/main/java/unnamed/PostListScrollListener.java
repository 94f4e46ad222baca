/*
 * Scroll listener for the post list that reports idle scroll states to the fragment. Near the end
 * of the list it asks the post list to load more, throttled by a timestamp stored on the fragment.
 */
package unnamed;

import android.widget.AbsListView;

import com.evmevo.android.meme.ui.fragment.PostListBaseFragment;

public class PostListScrollListener implements AbsListView.OnScrollListener {
    final PostListBaseFragment fragment;

    public PostListScrollListener(PostListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            PostListBaseFragment.onScrollIdle(this.fragment);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load more when within 6 items of the end, at most once every 5 seconds
        if (firstVisibleItem + visibleItemCount + 6 > totalItemCount && totalItemCount != 0) {
            // Example: first item 40, 5 visible and 50 in total gives 51 > 50, so a load is
            // triggered. An empty list never triggers one.
            long cur = System.currentTimeMillis();
            if (cur - PostListBaseFragment.getLastLoadMoreTime(this.fragment) <= 5000) {
                return;
            }
            // The timestamp is updated before the list is checked, so a missing or finished list
            // still restarts the 5-second wait.
            PostListBaseFragment.setLastLoadMoreTime(this.fragment, cur);
            if (PostListBaseFragment.getPostList(this.fragment) != null && !PostListBaseFragment.getPostList(this.fragment).isEndReached()) {
                PostListBaseFragment.getPostList(this.fragment).requestLoadMore();
            }
        }
    }
}
