package unnamed;

/**
 * Told by MemeEditor when a tap lands on the picture or around it, not on a caption.
 */
public interface EmptySpaceClickListener {
    void onClick();
}
