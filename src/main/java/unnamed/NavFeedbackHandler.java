package unnamed;

import com.google.common.eventbus.Subscribe;
import com.evmevo.android.feedback.otto.FeedbackOpenPlayStoreEvent;
import com.evmevo.android.meme.NavActivity;

public class NavFeedbackHandler extends FeedbackActions {
	NavActivity activity;
	
	/**
	 * Must be called before either callback runs, or both throw NullPointerException.
	 */
	public void setActivity(NavActivity activity) {
		this.activity = activity;
	}

	@Override
	public void openFeedbackForm(String fluoSourceString, int fluoRating) {
		activity.goFeedbackForm(fluoSourceString, fluoRating);
	}
	
	@Subscribe
	public void onFeedbackOpenPlayStore(FeedbackOpenPlayStoreEvent event) {
		activity.goPlayStore();
	}
}
