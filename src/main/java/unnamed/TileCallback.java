package unnamed;

/**
 * What a tile source is shown for. The source holds it weakly and asks nothing of it.
 */
public interface TileCallback {
}
