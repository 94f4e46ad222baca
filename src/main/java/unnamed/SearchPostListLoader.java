/*
 * Feeds search results for one query into a post list. Refresh and load-more requests go to the
 * API launcher, and the list reloads only when an API response with command 201 arrives. Local
 * refreshes stay blocked until the first type 1 response.
 */
package unnamed;

import com.google.common.eventbus.Subscribe;
import com.evmevo.android.meme.model.api.response.PostListResponse;
import com.evmevo.android.meme.otto.broadcast.ApiResponseEvent;

public class SearchPostListLoader extends PostItemList {

    private boolean refreshAllowed = false;
    private String query;

    public SearchPostListLoader(String query, EventChannel eventChannel) {
        super("search", eventChannel);
        this.query = query;
    }

    @Override
    public void requestRefresh() {
        appController.getApiLauncher().refreshSearch(query);
    }

    @Override
    public void refreshAsync(boolean requestAnswered) {
        // Until a type 1 response has arrived, refresh calls are ignored.
        if (refreshAllowed) {
            super.refreshAsync(requestAnswered);
		}
	}

    @Override
    public boolean requestLoadMore() {
        boolean requested;
        boolean isEnd = isEndReached();
        // No API call is made once the end is reached, and the return value tells the caller
        // whether a call was made.
        requested = !isEnd;
        if (requested) {
            appController.getApiLauncher().loadMoreSearch(query);
        }
        return requested;
    }

    @Override
    @Subscribe
    public void onApiResponse(ApiResponseEvent response) {
        if (response.response.command == 201) {

            PostListResponse postListResponse = (PostListResponse)response.response;

            // Type 0 appends a page. Type 1 first unblocks refreshAsync, which then stays
            // unblocked for the life of this loader, and then reloads the list.
            if (postListResponse.type == 0) {
                loadMoreAsync(true);
            } else if (postListResponse.type == 1) {
                refreshAllowed = true;
                refreshAsync(true);
            }
        }
    }
}
