/*
 * Default look of the tabs, action bar and search box: each getter returns a fixed value, and
 * ChatHeadTheme overrides all of them. Most getters return resource ids from R. getPrimaryBgColor,
 * getActionBarBackgroundColor and getStatusBarColor return the same colour resource.
 */
package unnamed;

import com.evmevo.android.memeful.R;

public class UiTheme {

    public int getMainTabIcon() {
        return R.drawable.icn_tab_main;
    }

    public int getMainTabIconSelected() {
        return R.drawable.icn_tab_main_selected;
    }

    public int getRecentTabIcon() {
        return R.drawable.icn_tab_recent;
    }

    public int getRecentTabIconSelected() {
        return R.drawable.icn_tab_recent_selected;
    }

    public int getFavouriteTabIcon() {
        return R.drawable.icn_tab_favourite;
    }

    public int getFavouriteTabIconSelected() {
        return R.drawable.icn_tab_favourite_selected;
    }

    public int getMoreTabIcon() {
        return R.drawable.icn_tab_more;
    }

    public int getMoreTabIconSelected() {
        return R.drawable.icn_tab_more_selected;
    }

    public int getPrimaryBgColor() {
        return R.color.primary_bg_color;
    }

    /**
     * Returns the literal 0 rather than a resource id, as the three literal getters below also
     * return literals; an override must keep each getter's kind of value.
     */
    public int getTabIndicatorColor() {
        return 0;
    }

    public int getTabBarIndicatorHeight() {
        return R.dimen.tab_bar_indicator_height;
    }

    public int getTabBarBackgroundColor() {
        return 0xfff50057;
    }

    public int getBackIcon() {
        return R.drawable.ic_action_back;
    }

    public int getBackButtonBackground() {
        return R.drawable.btn_back_background;
    }

    public int getActionBarBackgroundColor() {
        return R.color.primary_bg_color;
    }

    public int getStatusBarColor() {
        return R.color.primary_bg_color;
    }

    public int getSearchBackIcon() {
        return R.drawable.ic_search_back;
    }

    public int getSearchBoxBackground() {
        return R.drawable.search_box_bg;
    }

    public int getSearchTextColor() {
        return 0xffffffff;
    }

    public int getSearchHintColor() {
        return 0x89ffffff;
    }
}
