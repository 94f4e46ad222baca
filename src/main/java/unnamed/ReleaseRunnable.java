package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Takes the animated view off the hardware layer that HardwareLayerRunnable gave it for the animation.
 */
class ReleaseRunnable implements Runnable {
    final ViewAnimationListener owner;

    ReleaseRunnable(ViewAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ViewCompat.setLayerType(owner.view, View.LAYER_TYPE_NONE, null);
    }
}
