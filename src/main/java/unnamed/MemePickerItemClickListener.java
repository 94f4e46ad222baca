package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.evmevo.android.meme.model.Meme;
import com.evmevo.android.meme.model.RecentlyUsedMemes;
import com.evmevo.android.meme.ui.fragment.MemePickerListViewFragment;

/**
 * A tap on a valid meme records it as recent, tells the fragment it was picked, then posts the meme
 * on the bus.
 */
public class MemePickerItemClickListener implements AdapterView.OnItemClickListener {
    final MemePickerListViewFragment fragment;

    public MemePickerItemClickListener(MemePickerListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A null result is treated the same as having no checked items.
        long[] checkedItems = MemePickerListViewFragment.getListView(this.fragment).getCheckedItemIds();
        // Taps are ignored while items are checked
        if (checkedItems != null && checkedItems.length > 0) {
            return;
        }
        Meme meme = this.fragment.getMemeAt(position);
        // Invalid memes are ignored silently.
        if (meme.isValid()) {
            RecentlyUsedMemes.getInstance().addRecent(meme);
            this.fragment.onMemePicked();
            BusProvider.getInstance().post(new MemeEvent(meme));
        }
    }
}
