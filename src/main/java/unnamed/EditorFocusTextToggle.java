package unnamed;

import com.evmevo.android.meme.ui.fragment.EditorFragment;
import com.evmevo.android.meme.ui.widget.KBAwareEditText;

/**
 * A tap on the picture away from the captions switches between typing (mode 1) and preview
 * (mode 2). Leaving typing remembers the field in use, so the next tap goes back to it.
 */
public class EditorFocusTextToggle implements EmptySpaceClickListener {
    final EditorFragment fragment;

    public EditorFocusTextToggle(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        if (EditorFragment.getMode(this.fragment) == 1) {
            KBAwareEditText bottomEditor = EditorFragment.getBottomEditor(this.fragment);
            EditorFragment.setLastFocusedEditor(this.fragment, bottomEditor.isFocused() ? bottomEditor : EditorFragment.getTopEditor(this.fragment));
            EditorFragment.setMode(this.fragment, 2);
        } else {
            KBAwareEditText lastFocusedEditor = EditorFragment.getLastFocusedEditor(this.fragment);
            EditorFragment.showKeyboard(this.fragment, lastFocusedEditor != null ? lastFocusedEditor : EditorFragment.getTopEditor(this.fragment));
        }
        EditorFragment.getMemeEditor(this.fragment).post(EditorFragment.getClickRunnable(this.fragment));
    }
}
