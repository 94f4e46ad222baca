/*
 * List adapter for the external-source dialog. It shows two text rows, gallery then camera, each
 * inflated from one item layout and labelled from labelIds by position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evmevo.android.meme.ui.fragment.dialog.ExternalSourceDialogFragment;
import com.evmevo.android.memeful.R;

public class ExternalSourceAdapter extends BaseAdapter {
    final ExternalSourceDialogFragment fragment;
    /**
     * Row labels by position: index 0 is gallery and 1 is camera. The fixed count of 2 in getCount
     * must match this array's length.
     */
    int[] labelIds = new int[]{R.string.meme_picker_external_dialog_from_gallery, R.string.meme_picker_external_dialog_from_camera};

    public ExternalSourceAdapter(ExternalSourceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is replaced. A new row is inflated without a
        // parent view.
        if (convertView == null) {
            convertView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_dialog_external_source_item, null);
        }
        ((TextView) convertView.findViewById(R.id.text)).setText(parent.getContext().getString(this.labelIds[position]));
        return convertView;
    }
}
