/*
 * Holds the API 16 call View.postOnAnimation; ViewPoster calls it only after checking the release
 * level.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ViewPosterApi16 {

	public static void postOnAnimation(View view, Runnable task) {
		view.postOnAnimation(task);
	}
}
