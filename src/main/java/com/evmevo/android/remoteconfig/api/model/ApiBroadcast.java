package com.evmevo.android.remoteconfig.api.model;

/**
 * A broadcast poster the server asks the app to show: image, two lines of text, a button (text,
 * colours "#RRGGBB", the address it opens) and the seconds after which it hides itself (0 = never).
 */
public class ApiBroadcast {
    public String id;
    public String imageUrl;
    public String title1;
    public String title2;
    public String buttonText;
    public String buttonTextColor;
    public String buttonBackgroundColor;
    public int autoDismissSeconds;
    public String url;
}
