/*
 * Worker-thread step of CollectionList.reload that reads the stored collections and passes them to
 * the main thread.
 */
package unnamed;

import com.evmevo.android.meme.model.Collection;

import java.util.List;

class LoadCollectionsRunnable implements Runnable {
    final CollectionList collectionList;

    LoadCollectionsRunnable(CollectionList collections) {
        collectionList = collections;
    }

    @Override
    public void run() {
        // The store read runs on the list's worker thread, and the list itself is only changed on
        // the main thread.
        List<Collection> myCollections = collectionList.appController.getCollectionRepository().getCollections();
        collectionList.mainHandler.post(new DeliverCollectionsRunnable(this, myCollections));
    }
}
