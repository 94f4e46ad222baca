/*
 * Holds the display matrix and the shared gesture state for a zoomable view. The constructor wires
 * one GestureHandler into both a scale detector and a gesture detector and installs a TouchHandler
 * on the view. TouchHandler, GestureHandler, FlingRunnable and ZoomAnimation read and write the
 * package-private flags, velocity tracker and matrix directly. updateLayout must run once the view
 * and drawable sizes are known, because it fills the ScaleLimits and resets the matrix that
 * getScale reads. The edge checks map baseRect through the matrix to find where the image sits.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;

public class ZoomHelper {
    /**
     * A scratch buffer that getMatrixValue reuses, so getScale does not allocate on every call.
     */
    private final float[] matrixValues = new float[9];
    private int scrollY = 0;
    private int paddingTop = 0;
    /**
     * Created during field initialization, before the constructor body runs, and installed on the
     * view in the constructor.
     */
    private View.OnTouchListener touchListener = new TouchHandler(this);
    Matrix matrix;
    boolean scaling;
    boolean flingPending;
    boolean dragging;
    boolean flinging;
    View view;
    VelocityTracker velocityTracker;
    GestureDetectorCompat gestureDetector;
    ScaleGestureDetector scaleDetector;
    int touchCount;
    int viewWidth;
    int viewHeight;
    FlingRunnable flingRunner;
    ScaleLimits scaleLimits = new ScaleLimits();

    ZoomListener scaleListener;

    private RectF displayRect;
    private EdgeState edgeState;
    private RectF baseRect;

    public ZoomHelper(View view) {
        this.view = view;
        Context context = view.getContext();
        GestureHandler gestureHandler = new GestureHandler(this);
        scaleDetector = new ScaleGestureDetector(context, gestureHandler);
        gestureDetector = new GestureDetectorCompat(context, gestureHandler);
        gestureDetector.setOnDoubleTapListener(gestureHandler);
        view.setOnTouchListener(touchListener);
        displayRect = new RectF();
        baseRect = new RectF();
        this.matrix = new Matrix();
        edgeState = new EdgeState();
    }

    /**
     * Copies all nine matrix entries and returns one. Index 0 is the x scale, which getScale
     * treats as the uniform scale, since every postScale here uses equal x and y factors.
     */
    private float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    /**
     * Computes a translation that keeps the mapped image inside the view. An axis smaller than the
     * view is centered; otherwise a gap at one edge is closed by shifting that edge flush.
     */
    private void centerImage(boolean adjustTop) {
        float deltaX = 0f, deltaY = 0f;
        matrix.mapRect(displayRect, baseRect);
        float height = displayRect.height();
        float width = displayRect.width();
        float top = displayRect.top;
        float left = displayRect.left;
        float right = displayRect.right;
        float bottom = displayRect.bottom;

        float paddedViewWidth = viewWidth;
        float paddedViewHeight = viewHeight;

        // A 300 px wide image at left 50 in a 400 px view gets deltaX = (400 - 300) / 2 - 50 = 0;
        // at left 10 it gets 40.
        if (width < paddedViewWidth)
            deltaX = (paddedViewWidth - width) / 2 - left;
        else if (left > 0 && right > paddedViewWidth)
            deltaX = -left;
        else if (left < 0 && right < paddedViewWidth)
            deltaX = paddedViewWidth - right;

        // With scrollY and paddingTop at their initial zero, this applies the horizontal rule to
        // the height.
        if (scrollY + height < paddedViewHeight)
            deltaY = (paddedViewHeight - scrollY + paddingTop - height) / 2 - top;
        else if (top > paddingTop && bottom > paddedViewHeight - scrollY) {
            deltaY = -top + paddingTop;
        } else if (top < 0 && scrollY + bottom < paddedViewHeight) {
            deltaY = paddedViewHeight - bottom - scrollY;
        }
        synchronized (matrix) {
            matrix.postTranslate(deltaX, deltaY);
        }
    }

    /**
     * Velocity counts as low only when no fling was detected for the current event and both
     * components are under 5 pixels per 10 ms; having no tracker also counts as low.
     */
    final boolean isVelocityLow() {
        if (flingPending) {
            return false;
        }
        if (velocityTracker != null) {
            float x = Math.abs(velocityTracker.getXVelocity());
            float y = Math.abs(velocityTracker.getYVelocity());
            return x < 5.0f && y < 5.0f;
        }

        return true;
    }

    /**
     * Stops a running fling and drops the reference, so a second call does nothing.
     */
    final void cancelFling() {
        if (flingRunner != null) {
            flingRunner.cancel();
            flingRunner = null;
        }
    }

    public final float getScale() {
        return getMatrixValue(matrix, 0);
    }

    /**
     * Steps toward the target scale on the view's thread, starting from the current scale; without
     * animation it jumps there at once.
     */
    public void zoomTo(float scale, float focalX, float focalY, boolean animate) {
        // An instant zoom multiplies by the ratio of the target scale to the current scale about
        // the focal point; going from 2 to 3 applies 1.5.
        if (!animate) {
            float factor = scale / getScale();
            synchronized (matrix) {
                matrix.postScale(factor, factor, focalX, focalY);
            }
            view.invalidate();
            return;
        }
        // The current scale is passed so that the animation picks growing or shrinking steps.
        view.post(new ZoomAnimation(this, getScale(), scale, focalX, focalY));
    }

    public void updateLayout(int width, int height, int drawableWidth, int drawableHeight, int fitMode) {
        viewWidth = width;
        viewHeight = height;
        scaleLimits.computeScales(viewWidth, viewHeight, drawableWidth, drawableHeight, fitMode);
        // Resets any zoom or pan to the default scale, then shifts the image down by paddingTop.
        matrix.setScale(scaleLimits.defaultScale, scaleLimits.defaultScale);
        matrix.postTranslate(0, paddingTop);
    }

    public void setScaleListener(ZoomListener listener) {
        this.scaleListener = listener;
    }

    /**
     * Decides from the tracker's last computed velocity for the pointer whether the image can move
     * that way. Slow motion always counts as yes. Otherwise the dominant axis is checked for image
     * extending past the view edge against the motion, or for the matching EdgeState flag. Having
     * no tracker means no.
     */
    public final boolean canPanInDirection(int pointerId) {
        if (velocityTracker == null)
            return false;

        matrix.mapRect(displayRect, baseRect);
        float top = displayRect.top;
        float left = displayRect.left;
        float right = displayRect.right;
        float bottom = displayRect.bottom;

        float dx = VelocityTrackerCompat.getXVelocity(velocityTracker, pointerId);
        float dy = VelocityTrackerCompat.getYVelocity(velocityTracker, pointerId);

        // dx 8 with dy -3 takes the horizontal branch; with the image's left edge at -20 it
        // returns true, and at 0 with no flag set it returns false.
        boolean lowVelocity = Math.abs(dx) < 5.0f && Math.abs(dy) < 5.0f;
        boolean atEdge = false;

        if (!lowVelocity) {
            if (Math.abs(dx) > Math.abs(dy)) {
                if (dx > 0 && edgeState.atLeftEdge || (left < -0.01f && dx > 0)) {
                    atEdge = true;
                } else if (dx < 0 && edgeState.atRightEdge || (right > viewWidth + 0.01f && dx < 0)) {
                    atEdge = true;
                }
            } else {
                if (dy > 0 && edgeState.atTopEdge || (top < -0.01f && dy > 0)) {
                    atEdge = true;
                } else if (dy < 0 && edgeState.atBottomEdge || (bottom > viewHeight + 0.01f && dy < 0)) {
                    atEdge = true;
                }
            }
            return atEdge;
        }

        return true;
    }

    /**
     * Applies centerImage's rules to pull the image back within the view bounds.
     */
    public void refreshMatrix() {
        centerImage(flinging);
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public RectF getBaseRect() {
        return baseRect;
    }

    /**
     * Zoomed means scaled beyond the width-fitting scale; single taps use this to decide whether
     * to zoom back out.
     */
    public boolean isZoomed() {
        return getScale() > scaleLimits.fitScale;
    }
}
