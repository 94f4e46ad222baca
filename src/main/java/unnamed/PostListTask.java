/*
 * Loads one page of posts into the collection repository under listKey, 18 at a time, through
 * fetchPage, which subclasses override to change the endpoint. Type 1 fetches from an empty cursor
 * and resets the list before adding. Type 0 continues from the stored next cursor unless the
 * repository reports no more items.
 */
package unnamed;

import com.evmevo.android.meme.api.ApiClient;
import com.evmevo.android.meme.api.ApiPostList;
import com.evmevo.android.meme.model.api.response.BaseResponse;
import com.evmevo.android.meme.model.api.response.PostListResponse;

public class PostListTask extends NetworkTask {

    private AppController appController;

    private String listKey = "main";
    private int type = 0;

    protected ApiPostList fetchPage(String cursor){
        return ApiClient.getApi().postList(listKey, cursor, 18);
    }

    public PostListTask(String listKey, int type){
        appController = AppController.getInstance();
        this.listKey = listKey;
        this.type = type;
    }

    @Override
    protected BaseResponse createResponse(){
        return new PostListResponse(listKey, type);
    }

    @Override
    protected void callApi(){
        String cursor = "";
        // Type 0 reads the stored cursor, but returns without fetching when the list is exhausted;
        // that still counts as success.
        if(type == 0){
            cursor = appController.getCollectionRepository().getNextCursor(listKey);

            //no more item
            if(appController.getCollectionRepository().hasNoMoreItems(listKey)){
                return;
            }
        }

        ApiPostList postList = fetchPage(cursor);

        // The reset comes after the fetch, so a refresh that fails leaves the old list in place.
        if(type == 1) {
            appController.getCollectionRepository().resetList(listKey);
        }
        appController.getCollectionRepository().addPosts(listKey, postList.data.posts);
        appController.getCollectionRepository().updateListInfo(listKey, postList.data);
    }
}
