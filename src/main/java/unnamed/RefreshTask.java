package unnamed;

import com.evmevo.android.meme.model.PostListItem;

import java.util.List;

class RefreshTask implements Runnable {
    final PostItemList postList;
    final boolean requestAnswered;
    RefreshTask(PostItemList ref, boolean requestAnswered) {
        this.postList = ref;
        this.requestAnswered = requestAnswered;
    }
    
    @Override
    public void run() {
        // Fetches from the start on the worker thread, which only reads; the list and its end flag
        // are replaced later, together, on the main handler.
        List<PostListItem> items = postList.fetchLatestItems();
        postList.mainHandler.post(new RefreshResultTask(this, items, postList.checkEndReached()));
    }
}
