package unnamed;

import com.evmevo.android.meme.model.Post;

/**
 * Posted by removePost and run on the store's handler thread.
 */
class RemovePostTask implements Runnable {
    final LocalDataStore store;
    final String listKey;
    final Post post;

    RemovePostTask(LocalDataStore store, String listKey, Post post) {
        this.store = store;
        this.listKey = listKey;
        this.post = post;
    }

    @Override
    public void run() {
        store.removePostFromList(listKey, post);
    }
}
