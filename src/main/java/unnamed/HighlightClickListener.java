/*
 * Click listener that asks the activity to focus its content container only while the given button
 * reports itself highlighted; the clicked view argument is ignored.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.lib.widget.HighlightableImageButton;
import com.evmevo.android.meme.NavActivity;

public class HighlightClickListener implements View.OnClickListener
{

	final NavActivity activity;
	final HighlightableImageButton button;

	public HighlightClickListener(NavActivity mainActivity, HighlightableImageButton imageButton)
	{
		activity = mainActivity;
		button = imageButton;
	}

	public void onClick(View v)
	{
		if (button.isHighlighted())
			activity.focusContentContainer();
	}

}
