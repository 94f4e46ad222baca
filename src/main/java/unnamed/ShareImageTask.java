package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

class ShareImageTask extends WorkerTask<ActionItem, ActionItem> {

    final PostItemRenderer2 owner;
    final Context context;
    final ImageView imageView;
    final TextView titleView;

    ShareImageTask(PostItemRenderer2 owner, Context context, ImageView iconView, TextView titleView) {
        this.owner = owner;
        this.context = context;
        this.imageView = iconView;
        this.titleView = titleView;
    }

    @Override
    protected ActionItem doInBackground(ActionItem... builders) {
        // Only the first item is used. prepare runs on the shared worker thread.
        ActionItem item = builders[0];
        item.prepare(context);
        return item;
    }

    @Override
    protected void onPostExecute(ActionItem item) {
        // This runs on the main thread through NormalHandlerThread, so updating the views here is
        // allowed.
        this.imageView.setImageDrawable(item.getIcon());
        this.titleView.setText(item.getLabel());

    }
}
