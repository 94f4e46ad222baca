/*
 * Callback for each tile that TileGenerator's region path saves, given its row and column indexes.
 */
package unnamed;

public interface TileListener {
    void onTileGenerated(int row, int col);
}
