package unnamed;

/**
 * Marker type of ServiceStopRunnable's public constructor; callers pass null.
 */
public final class TileServiceAccess {
    private TileServiceAccess() {
    }
}
