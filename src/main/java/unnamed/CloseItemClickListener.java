/*
 * Turns a click on a post view into a ClosePostListItemEvent, posted through the renderer's static
 * appController and carrying the item position stored as the view's tag.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.post.event.ClosePostListItemEvent;

class CloseItemClickListener implements View.OnClickListener {

    final SwipePostRenderer owner;

    CloseItemClickListener(SwipePostRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer. SwipePostRenderer.bindItem sets it on the image view, and on
        // the video view for video posts.
        Integer itemPosition = (Integer) view.getTag();
        SwipePostRenderer.appController.post(new ClosePostListItemEvent(itemPosition.intValue()));
    }
}
