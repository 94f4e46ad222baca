/*
 * Animation listener that, when an animation ends, clears it from the given ImageView so the view
 * no longer holds the finished animation. Start and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.evmevo.android.meme.NavActivity;

public class ClearAnimationListener implements Animation.AnimationListener
{
	final NavActivity activity;
	final ImageView imageView;

	public ClearAnimationListener(NavActivity mainActivity, ImageView v)
	{
		activity = mainActivity;
		imageView = v;
	}

	public void onAnimationEnd(Animation animation)
	{
		imageView.clearAnimation();
	}

	public void onAnimationRepeat(Animation animation)
	{

	}

	public void onAnimationStart(Animation animation)
	{

	}
}
