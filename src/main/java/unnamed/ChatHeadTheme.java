/*
 * Theme variant for the chat head overlay: each getter returns a fixed resource id from the app's
 * R class, a platform resource, or a literal int, in place of the value UiTheme gives. Code that
 * reads values through the UiTheme type gets this whole set when handed a ChatHeadTheme.
 */
package unnamed;

import com.evmevo.android.memeful.R;

/**
 * Chat head theme. It overrides every getter of UiTheme, so no default value leaks through.
 */
public class ChatHeadTheme extends UiTheme {

    @Override
    public int getMainTabIcon() {
        return R.drawable.chm_icn_explore;
    }

    @Override
    public int getMainTabIconSelected() {
        return R.drawable.chm_icn_explore_selected;
    }

    @Override
    public int getRecentTabIcon() {
        return R.drawable.chm_icn_recent;
    }

    @Override
    public int getRecentTabIconSelected() {
        return R.drawable.chm_icn_recent_selected;
    }

    @Override
    public int getFavouriteTabIcon() {
        return R.drawable.chm_icn_favourite;
    }

    @Override
    public int getFavouriteTabIconSelected() {
        return R.drawable.chm_icn_favourite_selected;
    }

    @Override
    public int getMoreTabIcon() {
        return R.drawable.chm_icn_more;
    }

    @Override
    public int getMoreTabIconSelected() {
        return R.drawable.chm_icn_more_selected;
    }

    @Override
    public int getPrimaryBgColor() {
        return R.color.chathead_primary_bg_color;
    }

    /**
     * Returns a literal int, not a resource id, as the matching UiTheme getter does; the same
     * holds for the other three literal getters in this class.
     */
    @Override
    public int getTabIndicatorColor() {
        return 0xffcccccc;
    }

    @Override
    public int getTabBarIndicatorHeight() {
        // Returns a dimension resource id, not a pixel value.
        return R.dimen.chathead_tab_bar_indicator_height;
    }

    @Override
    public int getTabBarBackgroundColor() {
        return 0xffff4488;
    }

    @Override
    public int getBackIcon() {
        return R.drawable.chm_icn_back;
    }

    @Override
    public int getBackButtonBackground() {
        return R.drawable.btn_back_background_chm;
    }

    @Override
    public int getActionBarBackgroundColor() {
        return R.drawable.chm_header_actionbar;
    }

    /**
     * Uses the platform's android.R transparent colour resource rather than one from the app's R
     * class.
     */
    @Override
    public int getStatusBarColor() {
        return android.R.color.transparent;
    }

    @Override
    public int getSearchBackIcon() {
        return R.drawable.chm_ic_search_back;
    }

    @Override
    public int getSearchBoxBackground() {
        return R.drawable.chm_search_box_bg;
    }

    @Override
    public int getSearchTextColor() {
        return 0xff333333;
    }

    @Override
    public int getSearchHintColor() {
        return 0xffcccccc;
    }
}
