/*
 * Fetches every collection and replaces the repository's stored collections with the result,
 * answering with a CollectionListResponse.
 */
package unnamed;

import com.evmevo.android.meme.api.ApiClient;
import com.evmevo.android.meme.api.ApiCollection.ApiCollections;
import com.evmevo.android.meme.model.api.response.BaseResponse;
import com.evmevo.android.meme.model.api.response.CollectionListResponse;

public class CollectionsTask extends NetworkTask {

    private AppController appController;

    public CollectionsTask(){
        appController = AppController.getInstance();
    }

    @Override
    protected BaseResponse createResponse(){
        return new CollectionListResponse();
    }

    @Override
    protected void callApi(){
        // A missing data field throws here; NetworkTask's catch reports that as failure.
        ApiCollections[] result = ApiClient.getApi().collections().data.collections;

        // Clearing comes after the fetch, so a failed request leaves the old collections in place;
        // clear then add makes the result replace rather than append.
        appController.getCollectionRepository().clearCollections();
        appController.getCollectionRepository().addCollections(result);
    }
}
