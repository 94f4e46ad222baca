package unnamed;

import android.view.ViewTreeObserver;

import com.evmevo.android.meme.ui.fragment.EditorFragment;
import com.evmevo.android.meme.ui.widget.MemeEditor;

/**
 * Waits for the editor's first layout with a size, then hands over to the after-layout runnable
 * that loads the picture at that size. It runs once: the loaded picture lays the editor out again.
 */
public class EditorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EditorFragment fragment;

    public EditorLayoutListener(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        MemeEditor editor = EditorFragment.getMemeEditor(this.fragment);
        if (editor.getWidth() > 0 && editor.getHeight() > 0) {
            editor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            editor.post(EditorFragment.getAfterLayoutRunnable(this.fragment));
        }
    }
}
