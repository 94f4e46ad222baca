package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;

import com.evmevo.android.feedback.otto.FeedbackOpenPlayStoreEvent;
import com.evmevo.android.feedback.otto.FeedbackTypeSelectedEvent;
import com.evmevo.android.memeful.R;
import com.google.common.eventbus.Subscribe;

/**
 * Handles the feedback rows of the More tab for one activity, which hands it its lifecycle through
 * BaseActivity.addLifecycleHook: it listens on the default bus while the activity is started.
 * A suggestion or bug report opens the feedback form. A rating is asked first; one that reaches
 * the bar of the registered RateAppPromptConfig posts FeedbackOpenPlayStoreEvent, a lower one
 * opens the feedback form with the rating.
 */
public abstract class FeedbackActions implements Application.ActivityLifecycleCallbacks {
    private static AppController appController = AppController.getInstance();

    private Activity host;

    public abstract void openFeedbackForm(String type, int rating);

    @Subscribe
    public void onFeedbackTypeSelected(FeedbackTypeSelectedEvent event) {
        if ("3".equals(event.type)) {
            askRating();
        } else {
            openFeedbackForm(event.type, 0);
        }
    }

    /**
     * Lists the ratings from five stars down to one; the tapped row gives the rating.
     */
    private void askRating() {
        new AlertDialog.Builder(host)
                .setTitle(R.string.rate_app_title)
                .setItems(R.array.rate_app_choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onRated(5 - which);
                    }
                })
                .show();
    }

    void onRated(int rating) {
        RateAppPromptConfig config = appController.getServiceRegistry().getRateAppPromptConfig();
        if (rating >= config.getMinStoreRating()) {
            appController.post(new FeedbackOpenPlayStoreEvent());
        } else {
            openFeedbackForm("3", rating);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        host = activity;
        appController.register(this);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        appController.unregister(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
