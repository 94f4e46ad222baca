package unnamed;

import com.evmevo.android.meme.model.PostListItem;

import java.util.List;

class LoadMoreTask implements Runnable {
    
    final PostItemList postList;
    final boolean requestAnswered;
    
    LoadMoreTask(PostItemList ref, boolean requestAnswered) {
        this.postList = ref;
        this.requestAnswered = requestAnswered;
    }
    
    @Override
    public void run() {
        // Runs on the worker thread, which only reads; the items and the end flag are handed to the
        // main handler to be applied together.
        List<PostListItem> items = postList.fetchNextItems();
        postList.mainHandler.post(new LoadMoreResultTask(this, items, postList.checkEndReached()));
    }
}
