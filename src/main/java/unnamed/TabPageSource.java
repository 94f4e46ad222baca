package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Supplies the tabs of the main screen: one page fragment and one tab view per position. The tab
 * strip asks the view pager's adapter for the tab views, so the adapter implements this too.
 */
public interface TabPageSource {

    int getCount();

    /**
     * Builds the tab view of position; it shows its selected look when position equals
     * selectedPosition.
     */
    View getView(int position, int selectedPosition, Context context);

    Fragment getFragment(int position);
}
