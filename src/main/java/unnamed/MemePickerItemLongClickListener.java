/*
 * Long-press handler for the meme picker list that consumes every long press. Below API 11 it also
 * posts MultiSelectStartEvent and checks the pressed item.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.evmevo.android.meme.ui.fragment.MemePickerListViewFragment;

public class MemePickerItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MemePickerListViewFragment fragment;

    public MemePickerItemLongClickListener(MemePickerListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // From API 11 on, the press is only consumed here: no event is posted and no item is
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return true;
        }
        // Below API 11 the long-pressed item is checked here
        BusProvider.getInstance().post(new MultiSelectStartEvent());
        MemePickerListViewFragment.getListView(this.fragment).setItemChecked(position, true);
        return true;
    }
}
