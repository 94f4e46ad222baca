/*
 * Runnable that LocalDataStore.addPost posts to the store's handler thread to append a post to a
 * list. With ontop set, the post's current entry in that list is deleted first, so the post is
 * inserted again as a new row.
 */
package unnamed;

import com.evmevo.android.meme.model.Post;

class AddPostTask implements Runnable {
    final LocalDataStore store;
    final boolean ontop;
    final String listKey;
    final Post post;

    AddPostTask(LocalDataStore store, boolean ontop, String listKey, Post post) {
        this.store = store;
        this.ontop = ontop;
        this.listKey = listKey;
        this.post = post;
    }

    @Override
    public void run() {
        if (ontop) {
            store.removePostFromList(listKey, post);
        }

        store.addPostToList(listKey, post);
    }
}
