package unnamed;

import android.app.Activity;
import android.view.animation.Animation;

import com.evmevo.android.memeful.R;

/**
 * Ends the floating ad's slide-in: the banner stays where the animation brought it, and the
 * finished animation is dropped from the ad container.
 */
public class FloatingAdShowAnimationListener implements Animation.AnimationListener {

    final Activity activity;

    public FloatingAdShowAnimationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.findViewById(R.id.bottomAdContainer).clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
