package unnamed;

import com.evmevo.android.memeful.R;

/**
 * Layouts of the share dialog.
 */
public final class ResourceLayouts {
    public static final int ss_dialog = R.layout.ss_dialog;
}
