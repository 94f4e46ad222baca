package unnamed;

/**
 * Posted on the list's data source after a page is merged.
 */
public class LoadMoreCompleteEvent {

    public boolean hasMore = false;
    
    public LoadMoreCompleteEvent(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
