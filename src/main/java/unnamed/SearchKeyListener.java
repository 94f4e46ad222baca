/*
 * Key listener that sends the search field's text as a SearchRequestEvent when Enter is pressed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.evmevo.android.meme.NavActivity;
import com.evmevo.android.meme.otto.SearchRequestEvent;

public class SearchKeyListener implements View.OnKeyListener {
    final NavActivity activity;

    public SearchKeyListener(NavActivity activity_) {
        activity = activity_;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean result = true;
        EditText input = (EditText) view;
        if((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            // An Enter press on an empty field is still consumed, so the default Enter handling
            // doesn't run.
            if (input.length() == 0) {
            } else {
                // Focus moves to the content first, which lets SearchFocusListener close the
                // keyboard, and then the request is posted on the share channel.
                activity.focusContentContainer();
                activity.appController.postShare(new SearchRequestEvent(input.getText().toString()));
                AnalyticsTracker.logSearchAction("SEARCH_BAR");
            }
        } else {
            // Other keys and the Enter release return false, so normal typing goes on.
            result = false;
        }
        return result;
    }
}
