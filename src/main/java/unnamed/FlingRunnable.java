/*
 * Continues a drag after a fling. A Scroller runs over a distance derived from the fling velocity,
 * and each frame the shared ZoomHelper matrix is translated by that frame's change. The runner
 * reposts itself every frame until the scroll finishes, and keeps ZoomHelper's flinging flag in
 * step.
 */
package unnamed;

import android.content.Context;
import android.widget.Scroller;

class FlingRunnable implements Runnable {
    final int duration = 1200;
    final ZoomHelper zoomHelper;
    private final Scroller scroller;
    private int lastX;
    private int lastY;

    public FlingRunnable(ZoomHelper zoomHelper) {
        this.zoomHelper = zoomHelper;
        final Context context = zoomHelper.view.getContext();
        scroller = new Scroller(context);
    }

    public void cancel() {
        scroller.forceFinished(true);
        zoomHelper.flinging = false;
    }

    public void fling(int velocityX, int velocityY) {
        lastX = 0;
        lastY = 0;
        // The Scroller runs from 0,0 over 0.28 of the velocity for 1200 ms; for example, 1000 px/s
        // horizontally becomes a 280 px scroll.
        scroller.startScroll(0, 0,(int)(velocityX * 0.28f), (int)(velocityY * 0.28f), duration);
    }

    public void run() {
        zoomHelper.view.invalidate();

        if (scroller.computeScrollOffset()) {
            zoomHelper.flinging = true;

            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();

            // These are deltas against the previous position, so each frame moves the matrix only
            // by new progress; fling resets lastX and lastY to zero to match the scroll's start.
            int dx = newX - lastX;
            int dy = newY - lastY;

            lastX = newX;
            lastY = newY;

            synchronized (zoomHelper.matrix) {
                zoomHelper.matrix.postTranslate(dx, dy);
            }

            ViewPoster.postOnNextFrame(zoomHelper.view, this);
        } else {
            zoomHelper.flinging = false;
        }
    }
}
