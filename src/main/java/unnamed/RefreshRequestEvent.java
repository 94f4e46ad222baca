package unnamed;

/**
 * Asks the tab bar controller to post the current tab's state again. A tab's child back stack
 * changing posts it, because the fragment shown in that tab has changed.
 */
public class RefreshRequestEvent {
}
