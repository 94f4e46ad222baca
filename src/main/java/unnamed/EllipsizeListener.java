package unnamed;

/**
 * Hears when a text view starts or stops cutting its text short.
 */
public interface EllipsizeListener {
    void onEllipsizeChanged(boolean ellipsized);
}
