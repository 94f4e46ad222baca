/*
 * Holds a collection row's thumbnail, title and description views so CollectionListAdapter can
 * rebind a recycled row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevo.android.memeful.R;

public class CollectionViewHolder {
    ImageView thumbnail;
    TextView title;
    TextView description;

    /**
     * Looks the three views up by id in the row layout. They stay null if that layout lacks an id.
     */
    public void bindViews(View view) {
        thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        title = (TextView) view.findViewById(R.id.title);
        description = (TextView) view.findViewById(R.id.description);
    }
}
