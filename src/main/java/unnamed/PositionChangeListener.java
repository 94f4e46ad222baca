/*
 * Receives the new position whenever PostItemList.onPositionChanged is called.
 */
package unnamed;

public interface PositionChangeListener {
    void onPositionChanged(int position);
}
