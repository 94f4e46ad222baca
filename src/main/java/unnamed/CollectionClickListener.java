/*
 * Click listener shared by all collection rows. It turns a tap into a ViewCollectionEvent on the
 * adapter's channel.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.collection.CollectionViewModel;
import com.evmevo.android.meme.otto.ViewCollectionEvent;
import com.evmevo.android.memeful.R;

class CollectionClickListener implements View.OnClickListener {
    final CollectionListAdapter adapter;

    CollectionClickListener(CollectionListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        // The tag is set in CollectionListAdapter.bindCollection, so this only works on views that
        // method has bound.
        CollectionViewModel collectionViewModel = (CollectionViewModel) view.getTag(R.id.collection_list_item);
        CollectionListAdapter.appController.postOnChannel(adapter.channel, new ViewCollectionEvent(collectionViewModel.getCollection()));
    }
}
