package unnamed;

import android.view.View;

import com.evmevo.android.meme.collection.CollectionViewModel;
import com.evmevo.android.meme.model.Collection;
import com.evmevo.android.meme.ui.fragment.CollectionWaterfallGridFragment;
import com.evmevo.android.memeful.R;

/**
 * Reads one stored collection on the worker thread and shows its title, description and
 * thumbnail in the collection grid's header.
 */
public class CollectionLoadTask extends WorkerTask<String, Collection> {
    private final CollectionWaterfallGridFragment fragment;

    public CollectionLoadTask(CollectionWaterfallGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Collection doInBackground(String... params) {
        return AppController.getInstance().getCollectionRepository().getCollection(params[0]);
    }

    /**
     * A collection not stored yet leaves the header as it is.
     */
    @Override
    protected void onPostExecute(Collection result) {
        if (result == null) {
            return;
        }
        View header = CollectionWaterfallGridFragment.getHeaderView(fragment);
        CollectionViewModel collection = new CollectionViewModel(result);
        // The header uses the list row's view ids.
        CollectionViewHolder holder = new CollectionViewHolder();
        holder.bindViews(header);
        holder.title.setText(collection.getTitle());
        holder.description.setText(collection.getDescription());
        AppController.getInstance().getMediaLoader().displayImage(
                collection.getThumbnailUrl(),
                header.getResources().getDimensionPixelSize(R.dimen.collection_thumbnail_size_in_list),
                holder.thumbnail);
    }
}
