/*
 * Sets the given view group to GONE once its animation ends, so a hide animation plays out before
 * the group leaves the layout. Other events do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.evmevo.android.meme.NavActivity;

public class HideViewListener implements Animation.AnimationListener
{

	final NavActivity activity;
	final ViewGroup viewGroup;

	public HideViewListener(NavActivity mainActivity, ViewGroup viewGrp)
	{
		activity = mainActivity;
		viewGroup = viewGrp;
	}

	public void onAnimationEnd(Animation animation)
	{
		viewGroup.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation animation)
	{

	}

	public void onAnimationStart(Animation animation)
	{

	}

}
