/*
 * Keeps an ordered list of component keys, each either a package or package/class, plus one
 * selected key whose icon is loaded. Each call to select rebuilds the order: preferred keys first,
 * then the given key, then the remaining components in their previous order. A key that is already
 * present is never added twice.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareActionModel {
    private Context context;
    private List<String> blocked;
    private ArrayList<String> components;
    private Drawable selectedIcon;
    private String selectedKey;
    private List<String> preferred;

    public ShareActionModel(Context context, List<String> sources) {
        this.context = context;
        this.components = new ArrayList<String>(sources);
        // Runs select with null once. Preferred and blocked are still null at this point, so the
        // call only removes duplicate entries from sources and keeps their order.
        this.select(null);
    }

    private void loadIconFor(String selectedId) {
        if (selectedId != null) {
            // Splits on the slash. A key with no slash loads the package icon; a key with a slash
            // also passes the class part. Any parts after the second are ignored.
            String[] splits = selectedId.split("/");
            if (splits.length == 1) {
                // only package name
                this.selectedIcon = IconLoader.loadIcon(context.getPackageManager(), splits[0], null);
            } else if (splits.length >= 2) {
                // package name and class
                this.selectedIcon = IconLoader.loadIcon(context.getPackageManager(), splits[0], splits[1]);
            }
        }
    }

    public List<String> getComponents() {
        return components;
    }

    public void setPreferred(List<String> preferred) {
        this.preferred = preferred;
    }

    /**
     * Returns true only when selected is non-null, not blocked and different from the current
     * selection. The key still moves forward in the order when it is blocked or already selected.
     */
    public boolean select(String selected) {
        boolean ret = false;

        // special case, move preferences to top
        ArrayList<String> newList = new ArrayList<String>();
        if (this.preferred != null) {
            newList.addAll(this.preferred);
        }

        if (selected != null) {
            if (!newList.contains(selected)) {
                newList.add(selected);
            }

            if ((this.blocked != null && this.blocked.contains(selected)) || TextUtils.equals(this.selectedKey, selected)) {
                // do nothing, since blocked or already selected
            } else {
                this.selectedKey = selected;
                this.loadIconFor(this.selectedKey);
                ret = true;
            }
        }

        // reorder components
        for (String key : this.components) {
            if (!newList.contains(key)) {
                newList.add(key);
            }
        }
        // assign new list
        this.components = newList;

        return ret;
    }

    public void setBlocked(List<String> blocked) {
        this.blocked = blocked;
    }
}
