/*
 * Runs a task on the view's next animation frame on API 16 and later, or after a 16 ms delay on
 * older releases.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class ViewPoster {

    public static void postOnNextFrame(View view, Runnable task) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ViewPosterApi16.postOnAnimation(view, task);
        } else {
            view.postDelayed(task, 16);
        }
    }
}
