/*
 * Derives the zoom limits from the view and drawable sizes; ZoomHelper calls computeScales on
 * layout, and the gesture classes read the resulting fields.
 */
package unnamed;

public class ScaleLimits {
    float minScaleLimit;
    float minScale;
    float defaultScale;
    float maxScale;
    float midScale;
    float doubleTapScale;
    float fitScale;

    public void computeScales(int viewWidth, int viewHeight, int drawableWidth, int drawableHeight, int fitMode) {
        float xScale = viewWidth * 1.0f / drawableWidth;
        float yScale = viewHeight * 1.0f / drawableHeight;

        this.fitScale = xScale;
        // Fit mode 1 fits by height for wide or square drawables and by width for tall ones,
        // capped at 2x, and lets double tap fill the width; any other mode fits the width, and
        // double tap goes to the maximum.
        if (fitMode == 1) {
            if (drawableWidth >= drawableHeight) {
                defaultScale = Math.min(2f, yScale);
            } else {
                defaultScale = Math.min(2f, xScale);
            }
            minScale = Math.min(1f, xScale);
            maxScale = Math.max(xScale * 2f, defaultScale * 2f);
            doubleTapScale = xScale;
        } else {
            defaultScale = xScale;
            minScale = xScale;
            maxScale = Math.max(xScale * 2f, defaultScale * 2f);
            doubleTapScale = maxScale;
        }
        // Example: view 1080 wide, drawable 540 wide, not mode 1. The x scale is 2, default and
        // min are 2, max is 4, double tap is 4, minScaleLimit is 1.2 and mid is 3.
        minScaleLimit = minScale * 0.6f;
        midScale = (defaultScale + doubleTapScale) / 2;
    }
}
