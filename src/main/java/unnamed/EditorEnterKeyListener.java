/*
 * Key listener that puts the editor fragment into mode 2 when the Enter key is released, and
 * consumes only that event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.evmevo.android.meme.ui.fragment.EditorFragment;

public class EditorEnterKeyListener implements View.OnKeyListener {
    final EditorFragment fragment;

    public EditorEnterKeyListener(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false for every other key or action, including the Enter key-down, leaves the
        // event to the view's normal handling.
        boolean handled = false;
        // Enter key released
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                handled = true;
                EditorFragment.setMode(this.fragment, 2);
            }
        }
        return handled;
    }
}
