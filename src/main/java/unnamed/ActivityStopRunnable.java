/*
 * Runs when an activity stops and decrements the visible-activity count kept as a static field on
 * BaseActivity. Only the decrement that reaches zero does more: it ends the analytics session and
 * timers, then reports and resets the VIEWED_MAIN view counter.
 */
package unnamed;

import com.evmevo.android.meme.ui.BaseActivity;

public class ActivityStopRunnable implements Runnable {

    final BaseActivity activity;

    public ActivityStopRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        --BaseActivity.sVisibleActivityCount;
        // A count that is still above zero means another activity is visible, so the session is
        // left running.
        if (BaseActivity.sVisibleActivityCount == 0) {
            AnalyticsTracker.logResignActive("");
            AnalyticsTracker.pauseAppTimer();
            AnalyticsTracker.stopAllTimers();
            AnalyticsTracker.endFlurrySession(activity);
            Integer viewCount = (Integer)activity.appController.getCollectionRepository().get("VIEWED_MAIN");
            // A missing or zero counter reports nothing. Otherwise the counter is reset to 0
            // before logging, so a count of 4 is logged once and not again on the next stop.
            if ((viewCount != null) && (viewCount.intValue() > 0)) {
                activity.appController.getCollectionRepository().put("VIEWED_MAIN", Integer.valueOf(0));
                AnalyticsTracker.logViewPostCount("MAIN", viewCount.intValue());
            }
        }
    }
}
