/*
 * Click listener that, for any clicked view, asks the activity to focus its content container.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.NavActivity;

public class FocusClickListener implements View.OnClickListener
{

	final NavActivity activity;

	public FocusClickListener(NavActivity mainActivity)
	{
		activity = mainActivity;
	}

	public void onClick(View v)
	{
		activity.focusContentContainer();
	}

}
