package unnamed;

/**
 * Posted on the list's data source after a refresh has rebuilt the list.
 */
public class RefreshCompleteEvent {

    public boolean hasMore = false;
    
    public RefreshCompleteEvent(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
