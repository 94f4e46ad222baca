/*
 * Inserts one Collection row per API collection, in array order. LocalDataStore.addCollections
 * runs it inside a database transaction, so the inserts commit together. Existing rows are not
 * looked up, so saving the same collections again adds new rows.
 */
package unnamed;

import com.evmevo.android.meme.api.ApiCollection;
import com.evmevo.android.meme.model.Collection;

class SaveCollectionsTask implements Runnable {
    final LocalDataStore store;
    final ApiCollection.ApiCollections[] collections;

    SaveCollectionsTask(LocalDataStore store, ApiCollection.ApiCollections[] collections) {
        this.store = store;
        this.collections = collections;
    }

    @Override
    public void run() {
        for (ApiCollection.ApiCollections collectionEntity : this.collections) {
            Collection collection = store.createCollection(collectionEntity);

            store.daoSession.getCollectionDao().insert(collection);
        }
    }
}
