/*
 * When the animation ends, drops the ImageView's bitmap, hides the view with GONE so it takes no
 * layout space, and clears the animation. Start and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.evmevo.android.meme.NavActivity;

public class HideImageListener implements Animation.AnimationListener
{
	final NavActivity activity;
	final ImageView imageView;

	public HideImageListener(NavActivity mainActivity, ImageView v)
	{
		activity = mainActivity;
		imageView = v;
	}

	public void onAnimationEnd(Animation animation)
	{
		imageView.setImageBitmap(null);
		imageView.setVisibility(View.GONE);
		imageView.clearAnimation();
	}

	public void onAnimationRepeat(Animation animation)
	{

	}

	public void onAnimationStart(Animation animation)
	{

	}
}
