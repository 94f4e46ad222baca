/*
 * An ActionItem that starts one specific activity with a copy of a share intent aimed at it.
 * create binds the intent to the resolved activity's component. prepare fills the label and icon,
 * reusing a cache entry for the key when there is one and storing the result back. getKey
 * identifies the target as package/class.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public class ShareActivityItem extends ActionItem {
    public Intent intent;
    public ActivityInfo activityInfo;
    public LabelIconCache cache;

    public static ShareActivityItem create(PackageManager manager, Intent intent, ResolveInfo ri, LabelIconCache cache) {
        final ComponentName name = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);

        // The caller's intent is copied before setComponent, so one base intent can serve many
        // targets without being changed.
        Intent intentFinal = new Intent(intent);
        intentFinal.setComponent(name);

        ShareActivityItem activityItem = new ShareActivityItem();
        activityItem.intent = intentFinal;
        activityItem.activityInfo = ri.activityInfo;
        activityItem.cache = cache;

        return activityItem;
    }

    @Override
    public void launch(Context context) {
        context.startActivity(this.intent);
    }

    @Override
    public void prepare(Context context) {
        // A null context leaves the label and icon unset, and the comparator then sees a null
        // label.
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            LabelIconPair labelIconPair = null;

            final String key = getKey();
            if (cache != null) {
                labelIconPair = cache.get(key);
            }

            // The label and icon are loaded from PackageManager only on a cache miss or when there
            // is no cache.
            if (labelIconPair == null) {
                final CharSequence label = this.activityInfo.loadLabel(packageManager);
                final Drawable icon = this.activityInfo.loadIcon(packageManager);
                labelIconPair = new LabelIconPair(label, icon);
            }

            this.setLabel(labelIconPair.label);
            this.setIcon(labelIconPair.icon);

            // The pair is stored back even on a cache hit, which rewrites the same entry.
            if (cache != null) {
                cache.put(key, labelIconPair);
            }
        }
    }

    @Override
    public String getKey() {
        // The key is empty when there is no intent or the intent has no component. Items from
        // create have both, so their key is package/name, e.g. com.a/com.a.Share.
        return this.intent == null ? ""
                : (this.intent.getComponent() == null ? "" : this.activityInfo.packageName + "/" + this.activityInfo.name);
    }
}
