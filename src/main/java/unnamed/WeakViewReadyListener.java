/*
 * Passes a ready signal to the viewer's tile handling. The viewer is held weakly, so a registered
 * listener does not keep it alive, and a collected viewer is skipped.
 */
package unnamed;

import com.evmevo.android.lib.widget.universalimageview.UniversalImageView;

import java.lang.ref.WeakReference;

public class WeakViewReadyListener implements ReadyListener {

    private WeakReference<UniversalImageView> viewRef;

    private WeakViewReadyListener(UniversalImageView view) {
        viewRef = new WeakReference<UniversalImageView>(view);
    }

    /**
     * Only the viewer is kept.
     */
    public WeakViewReadyListener(UniversalImageView view, ViewHideRunnable marker) {
        this(view);
    }

    @Override
    public void onReady() {
        UniversalImageView view = viewRef.get();
        if (view != null) {
            UniversalImageView.onTileReady(view);
        }
    }
}
