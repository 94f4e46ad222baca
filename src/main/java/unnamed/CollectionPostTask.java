/*
 * Post-list task for a single collection. Its list key comes from
 * ListConstant.buildCollectionKey(id), and its pages come from collectionPostList, 18 posts at a
 * time. The repository list is initialised before PostListTask's shared paging logic runs.
 */
package unnamed;

import com.evmevo.android.meme.api.ApiClient;
import com.evmevo.android.meme.api.ApiPostList;
import com.evmevo.android.meme.model.ListConstant;

public class CollectionPostTask extends PostListTask {

    private AppController appController;
    private String collectionId;

    public CollectionPostTask(String id, int type){
        super(ListConstant.buildCollectionKey(id), type);
        appController = AppController.getInstance();
        collectionId = id;
    }


    @Override
    protected ApiPostList fetchPage(String cursor){
        return ApiClient.getApi().collectionPostList(collectionId, cursor, 18);
    }

    @Override
    protected void callApi(){
        // Runs before super.callApi, so the list under this key is set up before the cursor lookup
        // and addPosts there.
        appController.getCollectionRepository().initList(ListConstant.buildCollectionKey(collectionId));
        super.callApi();
    }
}
