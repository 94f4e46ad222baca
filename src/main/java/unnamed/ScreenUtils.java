/*
 * Packs the pixel width and height from an activity's display metrics into one Point.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Screen measures used to size previews.
 */
public class ScreenUtils {

    public static Point getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width goes in x and height in y, both in raw pixels.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
