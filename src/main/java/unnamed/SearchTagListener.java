package unnamed;

/**
 * Starts a search for a tag tapped in a post row.
 */
public interface SearchTagListener {
    void search(String query);
}
