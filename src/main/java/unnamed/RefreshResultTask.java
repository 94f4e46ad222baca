/*
 * Replaces a list's contents on the main thread with a freshly fetched first page, wrapping each
 * item in a view model, then sets the end flag and posts completion on the data source.
 */
package unnamed;

import com.evmevo.android.meme.model.PostListItem;
import com.evmevo.android.meme.post.PostItemViewModel;

import java.util.Iterator;
import java.util.List;

class RefreshResultTask implements Runnable {
    final RefreshTask task;
    final List items;
    final boolean endReached;

    RefreshResultTask(RefreshTask ref, List items, boolean endReached) {
        this.task = ref;
        this.items = items;
        this.endReached = endReached;
    }
    
    @Override
    public void run() {
        // clear also empties the loaded id set, so all of the new page's posts are added;
        // duplicates within the page are still dropped.
        task.postList.clear();
        Iterator<PostListItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            PostListItem item = iterator.next();
            PostItemViewModel post = new PostItemViewModel(item);
            task.postList.addIfAbsent(post);
        }
        // Set with the items, on this thread, so the adapter's count changes only here.
        task.postList.updateEndReached(endReached);
        task.postList.dataSource.post(new RefreshCompleteEvent(task.requestAnswered));
    }
}
