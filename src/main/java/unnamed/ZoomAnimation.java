/*
 * Animates the ZoomHelper matrix toward a target scale about a fixed focus point. Each frame it
 * multiplies the scale by a 7% step up or down and reposts itself until the target is reached or
 * passed. A final correcting factor then makes the scale exact.
 */
package unnamed;

class ZoomAnimation implements Runnable {
    final ZoomHelper zoomHelper;
    private final float targetScale;
    private final float focusX;
    private final float focusY;
    private final float scaleStep; // zoom in or out step

    public ZoomAnimation(ZoomHelper zoomHelper, float oldScale, float targetScale, float focalX, float focalY) {
        this.zoomHelper = zoomHelper;
        this.targetScale = targetScale;
        this.focusX = focalX;
        this.focusY = focalY;
        // Equal old and target scales take the shrinking step, and the animation then finishes
        // after one frame.
        if (oldScale < targetScale) {
            scaleStep = 1.07f;
        } else {
            scaleStep = 0.93f;
        }
    }

    public void run() {
        synchronized (zoomHelper.matrix) {
            zoomHelper.matrix.postScale(scaleStep, scaleStep, focusX, focusY);
        }
        zoomHelper.view.invalidate();

        float currentScale = zoomHelper.getScale(); // current scale
        // From 1 to 1.2 the steps give 1.07, 1.1449 and 1.225; the last one passes the target, so
        // the factor 1.2 / 1.225 ≈ 0.98 brings the scale back.
        if ((scaleStep > 1f && currentScale < targetScale) || (scaleStep < 1f && targetScale < currentScale)) {
            ViewPoster.postOnNextFrame(zoomHelper.view, this);
        } else {
            float factor = targetScale / currentScale;
            synchronized (zoomHelper.matrix) {
                zoomHelper.matrix.postScale(factor, factor, focusX, focusY);
            }
            zoomHelper.view.invalidate();
        }
    }
}
