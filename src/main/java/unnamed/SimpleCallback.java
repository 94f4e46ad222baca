package unnamed;

/**
 * Called by KBAwareEditText when Back is released while it has the keyboard.
 */
public interface SimpleCallback {
    void call();
}
