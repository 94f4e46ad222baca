/*
 * Smart-share source for sharing the app itself. It supplies the dialog title, logs each chosen
 * platform, and builds share targets from the app's share URL, subject and message strings.
 */
package unnamed;

import android.content.Context;

import com.evmevo.android.memeful.R;

import java.util.ArrayList;

public class SmartShareAppHelper extends SmartShareBase {
    public SmartShareAppHelper(Context context) {
        super(context);
    }

    @Override
    public String getDialogTitle() {
        return getContext().getString(R.string.smartshare_app_dialog_title);
    }

    @Override
    public void onItemChosen(String key) {
        // Unlike the post helper, choosing a target here only logs. The key is not recorded in the
        // share history.
        AnalyticsTracker.logAppSharePlatform(key);
    }

    @Override
    public ArrayList<ActionItem> getItems() {
        ShareTargetBuilder builder = new ShareTargetBuilder();
        builder.setBaseUrl(getContext().getString(R.string.smartshare_app_share_url));
        builder.setSubjectOverride(getContext().getString(R.string.smartshare_app_share_subject));
        builder.setShareTemplate(getContext().getString(R.string.smartshare_app_share_message));
        // A new LabelIconCache is created on every getItems call.
        builder.setCache(new LabelIconCache());
        return new ArrayList<>(builder.buildShareTargets(getContext()));
    }
}
