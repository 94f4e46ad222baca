/*
 * Re-exports view ids from the app's generated R.id class as constants in this package. The share
 * dialog code refers to layout views through ResourceIds instead of importing that R class. Each
 * field copies the R.id value of the same name.
 */
package unnamed;

import com.evmevo.android.memeful.R;

/**
 * All members are static ints, so nothing here needs an instance.
 */
public final class ResourceIds {
    /**
     * The action bar, menu, mode and search ids below are copied the same way. Renaming or
     * removing any of them in the resources breaks compilation of this class.
     */
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_overlay_layout = R.id.action_bar_overlay_layout;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public static final int always = R.id.always;
    public static final int beginning = R.id.beginning;
    public static final int checkbox = R.id.checkbox;
    public static final int collapseActionView = R.id.collapseActionView;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int dialog = R.id.dialog;
    public static final int disableHome = R.id.disableHome;
    public static final int dropdown = R.id.dropdown;
    public static final int edit_query = R.id.edit_query;
    public static final int end = R.id.end;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int grid = R.id.grid;
    public static final int home = R.id.home;
    public static final int homeAsUp = R.id.homeAsUp;
    public static final int icon = R.id.icon;
    public static final int ifRoom = R.id.ifRoom;
    public static final int image = R.id.image;
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    public static final int middle = R.id.middle;
    public static final int never = R.id.never;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int radio = R.id.radio;
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int shortcut = R.id.shortcut;
    public static final int showCustom = R.id.showCustom;
    public static final int showHome = R.id.showHome;
    public static final int showTitle = R.id.showTitle;
    public static final int smart_share_divider = R.id.smart_share_divider;
    public static final int smart_share_more = R.id.smart_share_more;
    public static final int split_action_bar = R.id.split_action_bar;
    /**
     * ShareActionAdapter.getView looks up the row's ImageView with this id and its TextView with
     * the next one. If either id is absent from the inflated ss_action_item layout, findViewById
     * returns null, and setting the text or image then throws.
     */
    public static final int ss_action_item_icon = R.id.ss_action_item_icon;
    public static final int ss_action_item_text = R.id.ss_action_item_text;
    public static final int ss_more_btn = R.id.ss_more_btn;
    public static final int ss_share_btn = R.id.ss_share_btn;
    public static final int submit_area = R.id.submit_area;
    public static final int tabMode = R.id.tabMode;
    public static final int title = R.id.title;
    public static final int top_action_bar = R.id.top_action_bar;
    public static final int up = R.id.up;
    public static final int useLogo = R.id.useLogo;
    public static final int withText = R.id.withText;
}
