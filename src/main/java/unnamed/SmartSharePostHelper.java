/*
 * Smart-share source for sharing one post. setShareContent stores the post's title, URL and text,
 * and getItems turns them into share targets with a formatted subject and a text-plus-URL message.
 * Choosing a target updates the shared history, posts a share event and logs the platform.
 */
package unnamed;

import android.content.Context;

import com.evmevo.android.meme.post.event.SharedItemEvent;
import com.evmevo.android.memeful.R;

import java.util.ArrayList;

public class SmartSharePostHelper extends SmartShareBase {
    private String text;
    private AppController appController = AppController.getInstance();
    private String title;
    private String url;

    public SmartSharePostHelper(Context context) {
        super(context);
    }

    @Override
    public String getDialogTitle() {
        return getContext().getString(R.string.smartshare_post_dialog_title);
    }

    /**
     * Records the chosen key in the share history, posts a shared-item event, then logs.
     */
    @Override
    public void onItemChosen(String key) {
        addRecentKey(key);
        this.appController.postShare(new SharedItemEvent());
        AnalyticsTracker.logPostSharePlatform(key);
    }

    /**
     * Must be called before getItems. Otherwise text and url are null and String.format writes the
     * word "null" into the subject and message.
     */
    public void setShareContent(String title, String url, String text) {
        this.title = title;
        this.url = url;
        this.text = text;
    }

    @Override
    public ArrayList<ActionItem> getItems() {
        String subject = String.format(getContext().getString(R.string.smartshare_post_share_subject), this.text);
        String shareText = String.format("%s %s", this.text, this.url);
        ShareTargetBuilder builder = new ShareTargetBuilder();
        builder.setBaseUrl(this.url);
        builder.setSubjectOverride(subject);
        builder.setShareOverride(shareText);
        // Uses the application-wide cache from AppController, unlike the app helper, which creates
        // a fresh LabelIconCache on each call.
        builder.setCache(this.appController.getCache());
        return new ArrayList<>(builder.buildShareTargets(getContext()));
    }
}
