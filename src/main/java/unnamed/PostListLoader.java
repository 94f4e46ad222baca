/*
 * Pages post list items out of the local collection repository for one list key, pageSize items at
 * a time. Loading more uses the number of items already held as the offset. The end is marked once
 * a query returns no items, and a refresh reads the first page again.
 */
package unnamed;

import com.evmevo.android.meme.model.PostListItem;

import java.util.List;

public class PostListLoader extends PostItemList {

    private boolean endOfList;
    private int pageSize;

    public PostListLoader(String listKey, EventChannel eventChannel, int pageSize) {
        super(listKey, eventChannel);
        endOfList = false;
        this.pageSize = 0;
        this.pageSize = pageSize;
    }

    @Override
    public void requestRefresh() {
        // The local store is this list's whole source, so its reload is a finished refresh.
        refreshAsync(true);
    }

    @Override
    public boolean requestLoadMore() {
        loadMoreAsync(true);
        // Returns endOfList, which only fetchNextItems sets.
        return endOfList;
    }

    @Override
    public boolean isEndReached() {
        return endOfList;
    }

    @Override
    protected void updateEndReached(boolean endReached) {

    }

    @Override
    protected List<PostListItem> fetchNextItems() {
        // With 40 items held and a pageSize of 20, this asks for items 40 to 59.
        List<PostListItem> items = appController.getCollectionRepository().queryPostListItems(getListKey(), size(), this.pageSize);
        if (items.size() == 0) {
            // The flag is never cleared in this class, not even by a refresh.
            endOfList = true;
        }
        return items;
    }

    @Override
    protected List<PostListItem> fetchLatestItems() {
        // Always reads one page starting at offset 0.
        return appController.getCollectionRepository().queryPostListItems(getListKey(), 0, this.pageSize);
    }
}
