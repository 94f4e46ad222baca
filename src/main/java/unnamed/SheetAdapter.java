/*
 * Array adapter for the bottom sheet rows. The base adapter builds each row's text view, and then
 * the matching item's icon is placed on its left with 5 dp of padding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evmevo.android.meme.NavActivity;

public class SheetAdapter extends ArrayAdapter<SheetItem>
{

	final NavActivity activity;

	public SheetAdapter(NavActivity mainActivity,
	                    Context context,
	                    int resource,
	                    int textViewResourceId,
	                    SheetItem[] sheetItems)
	{
		super(context, resource, textViewResourceId, sheetItems);
		activity = mainActivity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = super.getView(position, convertView, parent);
		TextView textView = (TextView) view.findViewById(android.R.id.text1);
		// The icon comes from the activity's mBottomSheetItems at the same position, not from the
		// adapter's own array, so the two must stay in the same order.
		textView.setCompoundDrawablesWithIntrinsicBounds(activity.mBottomSheetItems[position].iconRes, 0, 0, 0);
		int dpPadding = 5;
		float density = activity.getResources().getDisplayMetrics().density;
		// Converts dp to pixels, rounding to nearest; at density 2.75, 5 dp gives (int)(13.75 +
		// 0.5) = 14 px.
		int paddingInPixels = (int) ((dpPadding * density) + 0.5f);
		textView.setCompoundDrawablePadding(paddingInPixels);
		return view;
	}

}
