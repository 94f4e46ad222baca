/*
 * Draws a looping busy indicator for a host view: rings grow from the centre in four colours over
 * a 2000 ms cycle, while the background colour changes each quarter of the cycle. start and stop
 * record times and post an invalidate. draw, called with the host's canvas, works out the phase
 * from the elapsed time and keeps requesting animation frames while the spinner runs, and for 1000
 * ms after stop while it fades. setClipBounds must be called first, because its rectangle sets
 * both the clip and the centre.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class ColorCycleSpinner {

    /**
     * One curve shared by every instance, used both for ring growth and for the width of the fade
     * strip.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();

    private final Paint paint = new Paint();
    private final RectF bounds = new RectF();

    /**
     * Area the spinner draws in. Its width and height give the centre; while it is empty, both are
     * zero.
     */
    private Rect clipRect = new Rect();
    private View view;

    private int primaryColor;
    private int secondaryColor;
    private int tertiaryColor;
    private int quaternaryColor;

    private boolean running;
    /**
     * Fraction of half the width used as the centre dot radius. start and stop both reset it to 0.
     */
    private float progress;

    /**
     * Origin of the 2000 ms cycle. Elapsed time is measured from here on every frame.
     */
    private long startTime;
    /**
     * Non-zero only between stop and the end of the fade. draw resets it to 0, which ends the
     * frame loop.
     */
    private long endTime;

    public ColorCycleSpinner(View view) {
        this.view = view;

        // Defaults are black at falling opacity, one shade per phase.
        primaryColor = 0xB3000000;
        secondaryColor = 0x80000000;
        tertiaryColor = 0x4D000000;
        quaternaryColor = 0x1A000000;
    }

    /**
     * The circle is centred at (centerX, centerY). Its radius, centerX, is multiplied by the
     * interpolated scale, so a scale of 1 gives a radius of half the width.
     */
    private void drawRing(Canvas canvas, float centerX, float centerY, int color, float scale) {

        paint.setColor(color);

        canvas.save();
        canvas.translate(centerX, centerY);

        // The incoming scale runs from 0 to 1 across half a cycle; the curve eases it before it is
        // applied to the canvas.
        float scaleValue = interpolator.getInterpolation(scale);
        canvas.scale(scaleValue, scaleValue);

        canvas.drawCircle(0, 0, centerX, paint);

        canvas.restore();
    }

    private void drawCenterDot(Canvas canvas, int centerX, int centerY) {

        paint.setColor(primaryColor);
        // Unlike the rings, the dot is drawn without a canvas transform, so its radius is computed
        // directly.
        canvas.drawCircle(centerX, centerY, centerX * progress, paint);
    }

    public void start() {
        // Repeated calls while running are ignored, so the cycle origin is not reset
        // mid-animation. postInvalidate lets this start from any thread.
        if (!running) {
            progress = 0;
            startTime = AnimationUtils.currentAnimationTimeMillis();
            running = true;
            view.postInvalidate();
        }
    }

    public void setColors(int primary, int secondary, int tertiary, int quaternary) {
        this.primaryColor = primary;
        this.secondaryColor = secondary;
        this.tertiaryColor = tertiary;
        this.quaternaryColor = quaternary;
    }

    /**
     * The canvas goes back to the save count taken below on every return path.
     */
    public void draw(Canvas canvas) {
        int width = clipRect.width();
        int height = clipRect.height();
        int xCenter = width / 2;
        int yCenter = height / 2;

        int saveCount = canvas.save();

        canvas.clipRect(clipRect);

        if ((running || endTime > 0)) {
            long now = AnimationUtils.currentAnimationTimeMillis();

            // Worked case: 2700 ms after start gives index 1, t 700 and percent 35, which selects
            // the primary background and draws the second ring at scale 0.7 and the third at scale
            // 0.2.
            long t = (now - startTime) % 2000;

            long index = (now - startTime) / 2000;
            float percent = (t / 20f);

            // transparency on stop
            boolean onStopped = false;
            // Fade phase after stop. Drawing goes into a layer whose bounds widen from a centre
            // strip to the full width over 1000 ms.
            if (!running) {
                long alphaDuration = 1000;
                // Once the fade has ended, clearing endTime makes later draws skip the animation.
                // Restoring before the return keeps the canvas balanced.
                if ((now - endTime) >= alphaDuration) {
                    endTime = 0;
                    canvas.restoreToCount(saveCount);
                    return;
                }

                // This yields the fraction of the fade elapsed: 500 ms gives 500 / 10 / 100 = 0.5,
                // eased and then multiplied by half the width.
                float alpha = (((now - endTime) % alphaDuration) / 10f) / 100f;
                int halfWidth = width / 2;

                float val = interpolator.getInterpolation(alpha) * halfWidth;

                bounds.set(xCenter - val, 0, xCenter + val, height);
                // The layer is saved with alpha 0 and is composited when the canvas is restored at
                // the end.
                canvas.saveLayerAlpha(bounds, 0, 0);

                onStopped = true;
            }

            // draw background color
            if (index == 0) {
                canvas.drawColor(primaryColor);
            } else if (percent >= 0 && percent < 25) {
                canvas.drawColor(quaternaryColor);
            } else if (percent >= 25 && percent < 50) {
                canvas.drawColor(primaryColor);
            } else if (percent >= 50 && percent < 75) {
                canvas.drawColor(secondaryColor);
            } else {
                canvas.drawColor(tertiaryColor);
            }

            // 1st ring
            if (percent >= 0 && percent <= 25) {
                drawRing(canvas, xCenter, yCenter, primaryColor, 2 * (percent + 25) / 100);
            }
            // 2nd ring
            if (percent >= 0 && percent <= 50) {
                drawRing(canvas, xCenter, yCenter, secondaryColor, 2 * (percent) / 100);
            }
            // 3rd ring
            if (percent >= 25 && percent <= 75) {
                drawRing(canvas, xCenter, yCenter, tertiaryColor, 2 * (percent - 25) / 100);
            }
            // 4th ring
            if (percent >= 50 && percent <= 100) {
                drawRing(canvas, xCenter, yCenter, quaternaryColor, 2 * (percent - 50) / 100);
            }
            // 5th ring
            if (percent >= 75 && percent <= 100) {
                drawRing(canvas, xCenter, yCenter, primaryColor, 2 * (percent - 75) / 100);
            }

            // The dot is drawn outside the fade layer: the canvas is restored and re-clipped
            // first, so the layer's alpha does not apply to it.
            if (progress > 0 && onStopped) {
                canvas.restoreToCount(saveCount);

                saveCount = canvas.save();
                canvas.clipRect(clipRect);

                drawCenterDot(canvas, xCenter, yCenter);
            }

            // Keeps frames coming for as long as the animation or the fade lasts.
            ViewCompat.postInvalidateOnAnimation(view);
        } else if (progress > 0 && progress <= 1.0) {
            drawCenterDot(canvas, xCenter, yCenter);
        }

        canvas.restoreToCount(saveCount);
    }

    public void stop() {
        // Only a running spinner starts a fade; stopping twice does not restart it.
        if (running) {
            progress = 0f;
            endTime = AnimationUtils.currentAnimationTimeMillis();
            running = false;
            view.postInvalidate();
        }
    }

    /**
     * The values are copied into the existing Rect and are not checked, so left must not exceed
     * right for a positive width.
     */
    public void setClipBounds(int left, int top, int right, int bottom) {
        clipRect.left = left;
        clipRect.top = top;
        clipRect.right = right;
        clipRect.bottom = bottom;
    }

}
