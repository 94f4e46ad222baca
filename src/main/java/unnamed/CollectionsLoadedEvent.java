package unnamed;

/**
 * Posted on the "collection-list" channel once the stored collections are in the list.
 */
public class CollectionsLoadedEvent {
}
