/*
 * Editor-action listener that passes the IME Done action to the done-pressed listener registered
 * on its KBAwareEditText, if one is set.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evmevo.android.meme.ui.widget.KBAwareEditText;

public class DoneActionListener implements TextView.OnEditorActionListener {

    final KBAwareEditText editText;

    public DoneActionListener(KBAwareEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (KBAwareEditText.getDonePressedListener(editText) != null) {
                KBAwareEditText.getDonePressedListener(editText).onDonePressed();
            }
            // Returns false even after handling Done, so the action is not reported as consumed
            // and the editor's default Done behaviour still runs.
            return false;
        }
        return false;
    }
}
