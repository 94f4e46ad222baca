/*
 * Touch listener on the ZoomHelper's view that decides, event by event, whether to keep the
 * gesture or hand it back to the parent. It resets the helper's dragging, flingPending and scaling
 * flags, then updates them from the raw action and the velocity tracker. Next it feeds the event
 * to the scale and gesture detectors, which can set flingPending and scaling again. The combined
 * flags decide whether the event is consumed and whether the parent may intercept again.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewParent;

class TouchHandler implements View.OnTouchListener {

    final ZoomHelper zoomHelper;

    TouchHandler(ZoomHelper zoomHelper) {
        this.zoomHelper = zoomHelper;
    }

    public boolean onTouch(View v, MotionEvent event) {
        boolean halt = true;
        ViewParent parent = v.getParent();

        // The flags apply to one event at a time: each pass starts them at false, so only this
        // event's action and detector callbacks can set them.
        zoomHelper.dragging = false;
        zoomHelper.flingPending = false;
        zoomHelper.scaling = false;

        int actionIndex = event.getActionIndex();
        int action = event.getActionMasked();
        int pointerId = event.getPointerId(actionIndex);

        switch (action) {

            case MotionEvent.ACTION_DOWN: {
                // First finger down. Prepare to drag.
                zoomHelper.velocityTracker = VelocityTracker.obtain();
                // A new tracker is taken for each gesture, and cancelFling stops any running fling
                // so that the finger catches the image.
                zoomHelper.touchCount = 0;
                // Keep the parent from intercepting while we handle the gesture
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                zoomHelper.cancelFling();
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Lifting the finger counts as a drag when the last velocity allows panning, and
                // GestureHandler.onFling requires that drag before it starts a fling.
                if (zoomHelper.canPanInDirection(pointerId)) {
                    zoomHelper.dragging = true;
                }
                if (zoomHelper.velocityTracker != null) {
                    // Recycle Velocity Tracker
                    zoomHelper.velocityTracker.recycle();
                    zoomHelper.velocityTracker = null;
                }
                float scale = zoomHelper.getScale();
                // A pinch left below minScale animates back up to it, centered on the view.
                if (scale < zoomHelper.scaleLimits.minScale) {
                    zoomHelper.view.post(new ZoomAnimation(zoomHelper, scale, zoomHelper.scaleLimits.minScale, zoomHelper.viewWidth / 2, zoomHelper.viewHeight / 2));
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN:
                zoomHelper.scaling = true;
                break;

            case MotionEvent.ACTION_MOVE: {
                if (zoomHelper.velocityTracker == null) {
                    zoomHelper.velocityTracker = VelocityTracker.obtain();
                }
                zoomHelper.velocityTracker.addMovement(event);
                // Velocity is computed in pixels per 10 ms, the unit that the 5.0 thresholds in
                // ZoomHelper compare against.
                zoomHelper.velocityTracker.computeCurrentVelocity(10);
                if (zoomHelper.canPanInDirection(pointerId)) {
                    zoomHelper.dragging = true;
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                break;
        }

        zoomHelper.scaleDetector.onTouchEvent(event);
        boolean scalingFlag = zoomHelper.scaling;
        boolean handle = zoomHelper.gestureDetector.onTouchEvent(event);
        boolean multiTouch = event.getPointerCount() > 1;
        boolean dragging = zoomHelper.dragging;
        // The event goes back to the parent only when it is fast and no scale, handled gesture,
        // second pointer or drag claims it.
        if (!zoomHelper.isVelocityLow() && !scalingFlag && !handle && !multiTouch && !dragging) {
            halt = false;
        }

        // Let the parent intercept touch events again once we're done here
        if (!halt && parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        // Counts the events seen since the last ACTION_DOWN, which resets the count to zero.
        zoomHelper.touchCount++;
        return halt;
    }
}
