package unnamed;

import com.evmevo.android.memeful.R;

/**
 * Layouts of the remote-config poster.
 */
public final class LayoutResources {
    public static final int rc_broadcast_poster = R.layout.rc_broadcast_poster;
}
