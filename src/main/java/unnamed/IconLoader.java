package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Icon of a share target: the app's icon for a package alone, the activity's icon when a class
 * is given, null when either is not installed.
 */
public class IconLoader {

    public static Drawable loadIcon(PackageManager manager, String pkg, String cls) {
        try {
            if (cls == null) {
                return manager.getApplicationIcon(pkg);
            }
            return manager.getActivityIcon(new ComponentName(pkg, cls));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
