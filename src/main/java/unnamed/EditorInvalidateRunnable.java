/*
 * Runnable that, when run, invalidates the fragment's meme editor view so that it is redrawn on
 * the next draw pass.
 */
package unnamed;

import com.evmevo.android.meme.ui.fragment.EditorFragment;

public class EditorInvalidateRunnable implements Runnable {
    final EditorFragment fragment;

    public EditorInvalidateRunnable(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        EditorFragment.getMemeEditor(this.fragment).invalidate();
    }
}
