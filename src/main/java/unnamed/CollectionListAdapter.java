/*
 * List adapter for the collections screen. While the CollectionList is empty it shows eight
 * placeholder rows. Once items exist, each row is bound from a CollectionViewModel with title,
 * description and thumbnail. Row taps go to one shared CollectionClickListener, which posts on the
 * channel passed in here.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evmevo.android.meme.collection.CollectionViewModel;
import com.evmevo.android.memeful.R;

public class CollectionListAdapter extends BaseAdapter {
    /**
     * Static, so it is read once when the class loads and is then shared by all adapters and by
     * CollectionClickListener.
     */
    static AppController appController = AppController.getInstance();

    private CollectionList collections;
    private Context context;
    String channel;
    /**
     * One listener for all rows. The row is found from the view tag that bindCollection sets.
     */
    private View.OnClickListener clickListener = new CollectionClickListener(this);

    public CollectionListAdapter(Context context_, CollectionList collections_, String channel_) {
        collections = collections_;
        context = context_;
        channel = channel_;
    }

    /**
     * The thumbnail is sized to the collection_thumbnail_size_in_list dimension in pixels. The
     * model is tagged under collection_list_item so the click listener can read it.
     */
    private void bindCollection(View view, int position, CollectionViewHolder holder) {
        CollectionViewModel collection = (CollectionViewModel) collections.get(position);
        holder.title.setText(collection.getTitle());
        holder.description.setText(collection.getDescription());
        appController.getMediaLoader().displayImage(
                collection.getThumbnailUrl(),
                context.getResources().getDimensionPixelSize(R.dimen.collection_thumbnail_size_in_list),
                holder.thumbnail);
        view.setTag(R.id.collection_list_item, collection);
        view.setOnClickListener(clickListener);
    }

    private View placeholderView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(context, R.layout.collection_list_item_placeholder, null);
        }
        return view;
    }

    // While nothing is loaded, placeholder rows are shown instead of collections.
    protected boolean hasNoCollections() {
        return collections.size() == 0;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a placeholder row and type 1 a collection row, so recycled views are never
        // shared between the two layouts.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return hasNoCollections() ? 0 : 1;
    }

    @Override
    public int getCount() {
        // With an empty list the count is 8, one per placeholder row. With 5 collections it is 5.
        return hasNoCollections() ? 8 : collections.size();
    }

    @Override
    public Object getItem(int i) {
        // Placeholder positions and out-of-range indexes give null instead of throwing.
        if (hasNoCollections() || i >= collections.size()) {
            return null;
        }
        return collections.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so the ids don't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CollectionViewHolder viewHolder;
        if (hasNoCollections()) {
            view = placeholderView(position, view, parent);
        } else {
            // A new row gets a holder stored in its plain tag. A recycled row reuses that holder,
            // which avoids repeated findViewById calls.
            if (view == null) {
                view = View.inflate(context, R.layout.collection_list_item, null);
                viewHolder = new CollectionViewHolder();
                viewHolder.bindViews(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (CollectionViewHolder) view.getTag();
            }
            bindCollection(view, position, viewHolder);
        }
        return view;
    }
}
