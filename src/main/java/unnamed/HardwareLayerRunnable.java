/*
 * When run, switches the view held by its ViewAnimationListener owner to a hardware layer, going
 * through ViewCompat so the call also works on older platform versions.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

class HardwareLayerRunnable implements Runnable {
    final ViewAnimationListener owner;

    HardwareLayerRunnable(ViewAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ViewCompat.setLayerType(owner.view, View.LAYER_TYPE_HARDWARE, null);
    }
}
