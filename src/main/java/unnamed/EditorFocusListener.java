/*
 * Focus listener that switches the editor fragment between modes as its top and bottom text fields
 * gain or lose focus.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.meme.ui.fragment.EditorFragment;
import com.evmevo.android.meme.ui.widget.KBAwareEditText;

public class EditorFocusListener implements View.OnFocusChangeListener {
    final EditorFragment fragment;

    public EditorFocusListener(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // On gaining focus the keyboard is shown before mode 1 is set. The view must be a
        // KBAwareEditText, or the cast throws.
        if (hasFocus) {
            EditorFragment.showKeyboard(this.fragment, (KBAwareEditText) view);
            EditorFragment.setMode(this.fragment, 1);
        } else if (!EditorFragment.getBottomEditor(this.fragment).isFocused() && !EditorFragment.getTopEditor(this.fragment).isFocused()) {
            EditorFragment.setMode(this.fragment, 2);
        }
    }
}
