/*
 * A menu entry holding a title and an icon resource id; toString resolves the title through the
 * activity, so the entry displays as its localized text.
 */
package unnamed;

import com.evmevo.android.meme.NavActivity;

public class SheetItem {
    final NavActivity activity;
    public final int titleRes;
    public final int iconRes;

    /**
     * iconRes is unboxed, so passing a null Integer throws NullPointerException.
     */
    public SheetItem(NavActivity activity, int titleRes, Integer iconRes) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    @Override
    public String toString() {
        return activity.getString(titleRes);
    }
}
