package unnamed;

import android.support.v4.app.Fragment;

import com.evmevo.android.meme.otto.TabStateChangedEvent;
import com.evmevo.android.meme.otto.TapOnCurrentTabEvent;
import com.google.common.eventbus.Subscribe;

/**
 * Follows the tab bar's state events for one tab fragment and turns them into selection
 * callbacks. It is registered on the default bus and the "tabbar" channel while the fragment is
 * resumed.
 */
public class TabSelectionTracker {

    private final Fragment fragment;
    private final TabSelectionListener listener;
    private boolean selected = false;

    public TabSelectionTracker(Fragment fragment, TabSelectionListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Leaves the selected state, e.g. when the fragment pauses; the tab bar re-posts its state
     * after the next resume, which selects the tab again.
     */
    public void deselectThisTab() {
        if (selected) {
            selected = false;
            listener.onTabDeselected();
        }
    }

    /**
     * The event names the fragment of the current tab, either this fragment or the container
     * that holds it.
     */
    @Subscribe
    public void onTabStateChanged(TabStateChangedEvent event) {
        boolean isThisTab = event.fragment == fragment || (event.fragment != null && event.fragment == fragment.getParentFragment());
        if (isThisTab) {
            if (!selected) {
                selected = true;
                listener.onTabSelected();
            }
        } else {
            deselectThisTab();
        }
    }

    @Subscribe
    public void onTapOnCurrentTab(TapOnCurrentTabEvent event) {
        if (selected) {
            listener.onCurrentTabTapped();
        }
    }
}
