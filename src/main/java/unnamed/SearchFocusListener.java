/*
 * Focus listener for the search field. On focus it hides the tab bar and shows the cover image 200
 * ms later. On losing focus it closes the keyboard, hides the cover image and brings the tab bar
 * back 200 ms later. The button highlight follows focus either way.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evmevo.android.lib.widget.HighlightableImageButton;
import com.evmevo.android.meme.NavActivity;

public class SearchFocusListener implements View.OnFocusChangeListener {
    final NavActivity activity;
    final HighlightableImageButton btn;
    final EditText searchInput;

    public SearchFocusListener(NavActivity activity_, HighlightableImageButton btn_, EditText searchInput_) {
        activity = activity_;
        btn = btn_;
        searchInput = searchInput_;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        btn.setHighlighted(hasFocus);
        if (hasFocus) {
            activity.hideTabBar();
            // new Handler() uses the calling thread's looper. Focus callbacks run on the UI
            // thread, so the runnable does too.
            new Handler().postDelayed(new ShowCoverImageRunnable(SearchFocusListener.this), 200);
        } else {
            // The keyboard is hidden with the field's window token before the tab bar comes back.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            activity.hideCoverImage();
            new Handler().postDelayed(new ShowTabBarRunnable(SearchFocusListener.this), 200);
        }
    }
}
