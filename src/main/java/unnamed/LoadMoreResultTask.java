/*
 * Applies a fetched page on the main thread. Each item is wrapped in a view model and appended
 * unless its id is already loaded; then the end flag is set and completion is posted to the list's
 * data source.
 */
package unnamed;

import com.evmevo.android.meme.model.PostListItem;
import com.evmevo.android.meme.post.PostItemViewModel;

import java.util.Iterator;
import java.util.List;

class LoadMoreResultTask implements Runnable {
    
    final LoadMoreTask task;
    final List items;
    final boolean endReached;

    LoadMoreResultTask(LoadMoreTask ref, List items, boolean endReached) {
        this.task = ref;
        this.items = items;
        this.endReached = endReached;
    }
    
    @Override
    public void run() {
        Iterator<PostListItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            PostListItem item = iterator.next();
            PostItemViewModel post = new PostItemViewModel(item);
            task.postList.addIfAbsent(post);
        }
        // Set with the items, on this thread, so the adapter's count changes only here.
        task.postList.updateEndReached(endReached);
        // Carries the flag given to loadMoreAsync: true from onApiResponse, false from loadMore.
        task.postList.dataSource.post(new LoadMoreCompleteEvent(task.requestAnswered));
    }
}
