package unnamed;

/**
 * Called by KBAwareEditText when the keyboard's "done" action is pressed.
 */
public interface ActionCallback {
    void onDonePressed();
}
