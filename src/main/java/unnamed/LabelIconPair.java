/*
 * Holds one loaded label and icon together as a cache value; both fields are public and can be
 * changed.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class LabelIconPair {
    public CharSequence label;
    public Drawable icon;

    public LabelIconPair(CharSequence label, Drawable icon) {
        this.label = label;
        this.icon = icon;
    }
}
