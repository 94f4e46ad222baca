/*
 * Turns gesture and scale-detector callbacks into changes on the ZoomHelper it is built with.
 * Double taps switch between two zoom levels, scrolls and pinches edit the shared matrix directly,
 * and flings start a FlingRunnable only when the touch pass has marked a drag. It reads the
 * dragging flag and writes the flingPending and scaling flags that TouchHandler checks after
 * feeding each event to the detectors. Scale start and end are forwarded to the optional
 * ZoomListener.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

class GestureHandler implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {
    final ZoomHelper zoomHelper;

    GestureHandler(ZoomHelper zoomHelper) {
        this.zoomHelper = zoomHelper;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        float scale = zoomHelper.getScale();
        float x = event.getX();
        float y = event.getY();

        // Below the midpoint between the default and double-tap scales it zooms to the double-tap
        // scale, otherwise back to the default; with default 1 and double-tap 3, a scale of 1.5
        // goes to 3 and a scale of 2.5 returns to 1.
        float targetScale = (scale < zoomHelper.scaleLimits.midScale)? zoomHelper.scaleLimits.doubleTapScale : zoomHelper.scaleLimits.defaultScale;
        zoomHelper.zoomTo(targetScale, x, y, true);

        zoomHelper.view.invalidate();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        boolean handled = true;
        // Set before the dragging check so that TouchHandler's isVelocityLow reports this event as
        // fast even when no fling starts.
        zoomHelper.flingPending = true;
        if (zoomHelper.dragging) {
            // The new runner is stored on the helper so that a later ACTION_DOWN can stop it
            // through cancelFling.
            zoomHelper.flingRunner = new FlingRunnable(zoomHelper);
            zoomHelper.flingRunner.fling((int)velocityX, (int)velocityY);
            zoomHelper.view.post(zoomHelper.flingRunner);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        zoomHelper.view.performLongClick();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        boolean applyScale = false;
        float scaleFactor = detector.getScaleFactor(); // scale factor in comparing with current view, not the image
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        float currentScale = zoomHelper.getScale();

        // Don't allow shrinking below the minimum limit or growing past the maximum scale
        if (scaleFactor < 1f && currentScale < zoomHelper.scaleLimits.minScaleLimit) {
            applyScale = false;
        } else if (scaleFactor > 1f && currentScale > zoomHelper.scaleLimits.maxScale) {
            applyScale = false;
        } else {
            applyScale = true;
        }
        // Marks the event as a scale, so TouchHandler keeps consuming it even when the step is
        // refused at a limit.
        if (scaleFactor != 0f) {
            zoomHelper.scaling = true;
        }
        if (applyScale) {
            // The limit check uses the scale before this step, so the result can pass
            // minScaleLimit or maxScale by one step; on release, TouchHandler animates anything
            // below minScale back up.
            zoomHelper.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        }
        zoomHelper.view.invalidate();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (zoomHelper.scaleListener != null) {
            zoomHelper.scaleListener.onScaleBegin();
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (zoomHelper.scaleListener != null) {
            zoomHelper.scaleListener.onScaleEnd();
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (zoomHelper.matrix) {
            zoomHelper.matrix.postTranslate(-distanceX, -distanceY);
        }
        zoomHelper.view.invalidate();
        // Translates by the negated scroll distance so the image follows the finger; the return
        // value only reports whether the touch pass marked a drag.
        return zoomHelper.dragging;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // A confirmed single tap while zoomed past fitScale animates back to the default scale
        // about the tap point, and then the view's click is performed.
        if (zoomHelper.isZoomed()) {
            zoomHelper.zoomTo(zoomHelper.scaleLimits.defaultScale, event.getX(), event.getY(), true);
        }
        zoomHelper.view.performClick();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }
}
