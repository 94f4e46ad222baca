/*
 * Sends the bottom caption field's whole text to the editor fragment after each edit; only the
 * after-change callback acts.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.evmevo.android.meme.ui.fragment.EditorFragment;

/**
 * Mirrors the bottom caption field into the picture as it is typed.
 */
public class EditorBottomTextWatcher implements TextWatcher {
    final EditorFragment fragment;

    public EditorBottomTextWatcher(EditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full text goes over each time, not the changed range, so pasting, deleting or
        // clearing to empty all match the field.
        this.fragment.setBottomText(s.toString());
    }
}
