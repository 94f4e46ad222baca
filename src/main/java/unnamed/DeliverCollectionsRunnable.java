/*
 * Runs on the main thread and puts a freshly read collection list into its CollectionList, then
 * announces the change.
 */
package unnamed;

import com.evmevo.android.meme.collection.CollectionViewModel;
import com.evmevo.android.meme.model.Collection;

import java.util.List;

class DeliverCollectionsRunnable implements Runnable {
    final LoadCollectionsRunnable parent;
    final List collections;

    DeliverCollectionsRunnable(LoadCollectionsRunnable parent_, List collections_) {
        parent = parent_;
        collections = collections_;
    }

    @Override
    public void run() {
        // The old contents and ids are cleared first, so the result matches the store and ids from
        // the last load can come back.
        parent.collectionList.clear();
        for (Collection collection : (List<Collection>) collections) {
            parent.collectionList.addUnique(new CollectionViewModel(collection));
        }
        // The event goes out only after all items are added, so subscribers see the whole list.
        CollectionList.deliverEvent(parent.collectionList, new CollectionsLoadedEvent());
    }
}
