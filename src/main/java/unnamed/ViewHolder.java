/*
 * Holds a list row's title and icon views in the row's tag; ShareActionAdapter.getView fills it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    TextView title;
    ImageView icon;
}
