/*
 * Runnable that updatePostAsync posts to the store's handler thread to write a changed Post back
 * to the database.
 */
package unnamed;

import com.evmevo.android.meme.model.Post;

class UpdatePostTask implements Runnable {
    final LocalDataStore store;
    final Post post;

    UpdatePostTask(LocalDataStore store, Post post) {
        this.store = store;
        this.post = post;
    }

    @Override
    public void run() {
        store.updatePost(post);
    }
}
