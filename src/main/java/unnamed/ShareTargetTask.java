/*
 * Background task that gets the share targets ready by building a SmartSharePostHelper and calling
 * prepare on each item with the activity.
 */
package unnamed;

import com.evmevo.android.meme.NavActivity;

public class ShareTargetTask extends WorkerTask<Void, Void> {
    final NavActivity activity;

    public ShareTargetTask(NavActivity activity_) {
        activity = activity_;
    }

    @Override
    protected Void doInBackground(Void... params) {
        SmartSharePostHelper smartSharePostHelper = new SmartSharePostHelper(activity);
        // Blank content is set only so the helper can list its items, and no post is shared here.
        smartSharePostHelper.setShareContent("", "", "");
        for (ActionItem item : smartSharePostHelper.getItems()) {
            item.prepare(activity);
        }
        return null;
    }
}
