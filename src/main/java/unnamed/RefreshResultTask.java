package unnamed;

import com.evmevo.android.meme.model.PostListItem;
import com.evmevo.android.meme.post.PostItemViewModel;

import java.util.Iterator;
import java.util.List;

class RefreshResultTask implements Runnable {
    final RefreshTask task;
    final List items;

    RefreshResultTask(RefreshTask ref, List items) {
        this.task = ref;
        this.items = items;
    }
    
    @Override
    public void run() {
        // Clearing also drops the known ids, so every fetched post is added and downloads its
        // image again.
        task.postList.clear();
        Iterator<PostListItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            PostListItem item = iterator.next();
            PostItemViewModel post = new PostItemViewModel(item);
            task.postList.addIfAbsent(post);
        }
        // Posted only once the list is fully rebuilt.
        task.postList.dataSource.post(new RefreshCompleteEvent(task.refresh));
    }
}
