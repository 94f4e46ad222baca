/*
 * Long-press handler for grid images that shares the pressed post.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.post.PostItemViewModel;
import com.evmevo.android.memeful.R;

class PostLongClickListener implements View.OnLongClickListener {
    final PostGridAdapter adapter;

    PostLongClickListener(PostGridAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean onLongClick(View v) {
        PostItemViewModel postItem = (PostItemViewModel) v.getTag(R.id.waterfall_list_item);
        adapter.sharePost(postItem);
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
