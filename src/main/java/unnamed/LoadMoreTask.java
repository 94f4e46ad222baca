package unnamed;

import com.evmevo.android.meme.model.PostListItem;

import java.util.List;

class LoadMoreTask implements Runnable {
    
    final PostItemList postList;
    final boolean append;
    
    LoadMoreTask(PostItemList ref, boolean append) {
        this.postList = ref;
        this.append = append;
    }
    
    @Override
    public void run() {
        // Runs on the worker thread; the result is handed to the main handler to be applied.
        List<PostListItem> items = postList.fetchNextItems();
        postList.updateEndReached();
        postList.mainHandler.post(new LoadMoreResultTask(this, items));
    }
}
