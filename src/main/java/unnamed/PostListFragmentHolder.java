package unnamed;

import com.evmevo.android.meme.ui.fragment.PostListBaseFragment;

/**
 * Gives a helper of a post list access to its fragment between the fragment's start and stop.
 * The fragment also tells its holders when it resumes (setPending) and pauses (clearPending);
 * subclasses that keep work waiting for the fragment override those two.
 */
public class PostListFragmentHolder {

    private PostListBaseFragment fragment;

    public void setFragment(PostListBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void clearFragment() {
        fragment = null;
    }

    /**
     * Null outside start..stop.
     */
    public PostListBaseFragment getFragment() {
        return fragment;
    }

    public void setPending() {
    }

    public void clearPending() {
    }
}
