/*
 * Abstract base for one entry in the share list. Subclasses supply launch and getKey, and may
 * override prepare to fill the label and icon before the entry is shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class ActionItem {
    private CharSequence label;
    private Drawable icon;

    public CharSequence getLabel() {
        return label;
    }

    public abstract void launch(Context context);

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * Does nothing by default. ShareActionLoader calls it on every item before sorting, so a label
     * set here is ready when the comparator breaks rank ties by label.
     */
    public void prepare(Context context) {
    }

    public abstract String getKey();
}
