/*
 * Prepares a share ActionItem on the WorkerTask worker thread, then shows its icon and label in
 * the given views on the main thread. Only the first item passed to execute is used.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

class ShareImageTask extends WorkerTask<ActionItem, ActionItem> {

    final SwipePostRenderer owner;
    final Context context;
    final ImageView iconView;
    final TextView titleView;

    ShareImageTask(SwipePostRenderer owner, Context context, ImageView iconView, TextView titleView) {
        this.owner = owner;
        this.context = context;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    protected ActionItem doInBackground(ActionItem... items) {
        ActionItem item = items[0];
        // prepare runs on the worker thread; the views are touched only in onPostExecute, which
        // runs on the main looper.
        item.prepare(context);
        return item;
    }

    @Override
    protected void onPostExecute(ActionItem item) {
        this.iconView.setImageDrawable(item.getIcon());
        this.titleView.setText(item.getLabel());

    }
}
