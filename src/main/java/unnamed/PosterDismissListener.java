package unnamed;

/**
 * Listener for poster dismissal events.
 */
public interface PosterDismissListener {
    
    /**
     * Called from BasePosterView.dismiss and directly from PosterButtonClickListener.
     */
    void onDismiss();
}
