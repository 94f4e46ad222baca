/*
 * Backs the share dialog's list with ActionItem rows, optionally capped at maxCount until the
 * limit is turned off. addItem appends items in display order and getCount decides how many rows
 * the list sees. getView draws each row from the ss_action_item layout, and performItem and
 * getItemKey act on a row by its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ShareActionAdapter extends BaseAdapter {
    /**
     * Insertion order is display order; getView, performItem and getItemKey all index this list
     * directly by position.
     */
    private ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    /**
     * Defaults to -1, and getCount treats any value of zero or less as no cap.
     */
    private int maxCount = -1;
    private boolean limited;

    public void enableLimit() {
        limited = true;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void performItem(Context context, int index) {
        ActionItem item = items.get(index);
        item.launch(context);
    }

    public void addItem(ActionItem item) {
        items.add(item);
    }

    public String getItemKey(int index) {
        // An index past the end yields an empty key instead of throwing; a negative index still
        // throws from ArrayList.get.
        if (index >= items.size()) return "";
        ActionItem item = items.get(index);
        return item.getKey();
    }

    public void disableLimit() {
        limited = false;
    }

    /**
     * Compares the whole list against maxCount rather than against getCount, so it stays true
     * after disableLimit. For example, 6 items with maxCount 4 give true.
     */
    public boolean hasOverflow() {
        return items.size() > maxCount;
    }

    @Override
    public int getCount() {
        // Shows every item when the limit is off, when no positive cap is set or when the cap
        // covers the list. For example, with the limit on and maxCount 4, 6 items give 4 rows and
        // 3 items give 3.
        if (!limited || (maxCount <= 0) || maxCount >= items.size()) {
            return items.size();
        } else {
            return maxCount;
        }
    }

    @Override
    public Object getItem(int i) {
        // Rows are not exposed as objects or stable ids; callers reach an item by position through
        // getItemKey and performItem.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row only when no recycled view is offered, and keeps its two child views in
        // the tag so recycled rows skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the list does not apply layout params from the row
            // layout's root.
            convertView = inflater.inflate(LayoutIds.ss_action_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(ResourceIds.ss_action_item_text);
            holder.icon = (ImageView) convertView.findViewById(ResourceIds.ss_action_item_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ActionItem item = items.get(position);
        holder.title.setText(item.getLabel());
        holder.icon.setImageDrawable(item.getIcon());

        return convertView;
    }
}
