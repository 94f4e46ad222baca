/*
 * Opens the meme picker for the tapped bottom sheet row and then hides the sheet.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evmevo.android.meme.NavActivity;
import com.evmevo.android.meme.ui.MemePickerActivity;

public class SheetItemClickListener implements AdapterView.OnItemClickListener
{

	final NavActivity activity;

	public SheetItemClickListener(NavActivity mainActivity)
	{
		activity = mainActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		String tagString = "upload";
		// Row 1 maps to camera, row 2 to template, and row 0 or any other position to upload; the
		// picker receives the tag as the tagString extra.
		switch (position)
		{
			case 1:
				tagString = "camera";
				break;
			case 2:
				tagString = "template";
				break;
			default:
				break;
		}

		Intent intent = new Intent(activity.mContext, MemePickerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("tagString", tagString);
		intent.putExtras(bundle);
		activity.mContext.startActivity(intent);

		activity.mBottomSheet.hide();
	}

}
