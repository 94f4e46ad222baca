package unnamed;

/**
 * Told by a TabSelectionTracker when its tab becomes the shown tab, stops being it, or is tapped
 * again while shown.
 */
public interface TabSelectionListener {

    void onTabSelected();

    void onCurrentTabTapped();

    void onTabDeselected();
}
