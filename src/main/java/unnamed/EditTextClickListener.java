package unnamed;

/**
 * Told by MemeEditor when one of its caption overlays is tapped.
 */
public interface EditTextClickListener {
    void onClick();
}
