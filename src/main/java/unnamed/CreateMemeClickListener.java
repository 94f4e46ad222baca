/*
 * Click handler that posts a fresh ClickCreateMemeEvent through the AppController singleton on
 * each click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.post.event.ClickCreateMemeEvent;
import com.evmevo.android.meme.ui.fragment.PostListBaseFragment;

public class CreateMemeClickListener implements View.OnClickListener {
    final PostListBaseFragment fragment;

    public CreateMemeClickListener(PostListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppController.getInstance().post(new ClickCreateMemeEvent());
    }
}
