/*
 * Passes feedback actions to a NavActivity: open the feedback form, and, when a
 * FeedbackOpenPlayStoreEvent arrives on the event bus, open the store page. setActivity must be
 * called before either, or activity is null.
 */
package unnamed;

import com.google.common.eventbus.Subscribe;
import com.evmevo.android.feedback.otto.FeedbackOpenPlayStoreEvent;
import com.evmevo.android.meme.NavActivity;

public class NavFeedbackHandler extends FeedbackActions {
	NavActivity activity;
	
	public void setActivity(NavActivity activity) {
		this.activity = activity;
	}

	@Override
	public void openFeedbackForm(String type, int rating) {
		activity.goFeedbackForm(type, rating);
	}
	
	@Subscribe
	public void onFeedbackOpenPlayStore(FeedbackOpenPlayStoreEvent event) {
		activity.goPlayStore();
	}
}
