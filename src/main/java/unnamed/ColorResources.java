/*
 * Android colour resource ids kept as int constants, for passing to resource-lookup calls; each
 * value must match the app's resource table.
 */
package unnamed;

public final class ColorResources {
    public static final int abc_search_url_text_holo = 0x7f0a0042;
    public static final int abc_search_url_text_normal = 0x7f0a0000;
    public static final int abc_search_url_text_pressed = 0x7f0a0001;
    public static final int abc_search_url_text_selected = 0x7f0a0002;
    public static final int fancy_dialog_backdrop_color = 0x7f0a0017;
    public static final int fancy_dialog_color = 0x7f0a0018;
    public static final int holo_dialog_text_dark = 0x7f0a001b;
    public static final int rc_banner_background_color = 0x7f0a0023;
    public static final int rc_button_color = 0x7f0a0024;
}
