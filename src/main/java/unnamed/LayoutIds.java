package unnamed;

import com.evmevo.android.memeful.R;

/**
 * Layouts of the share grid's cells.
 */
public final class LayoutIds {
    public static final int ss_action_item = R.layout.ss_action_item;
}
