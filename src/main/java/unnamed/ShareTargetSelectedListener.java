/*
 * Share-provider listener that logs analytics for each chosen share target. It always logs a
 * generic "Other social networks" event, and also logs the target app's package when the intent
 * names a component.
 */
package unnamed;

import android.content.Intent;
import android.support.v7.widget.ShareActionProvider;

import com.evmevo.android.meme.ui.fragment.ShareFragment;

public class ShareTargetSelectedListener implements ShareActionProvider.OnShareTargetSelectedListener {
    final ShareFragment fragment;

    public ShareTargetSelectedListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onShareTargetSelected(ShareActionProvider provider, Intent intentSelected) {
        AnalyticsTracker.logShareToPopularSns("Other social networks");
        // An intent without a component skips the package log, which would otherwise throw on the
        // null component.
        if (!(intentSelected == null || intentSelected.getComponent() == null)) {
            AnalyticsTracker.logShareToApp(intentSelected.getComponent().getPackageName());
        }
        return false;
    }
}
