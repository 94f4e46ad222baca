package com.evmevo.android.remoteconfig.api.model;

/**
 * One app link of the "More" tab: a title, the address it opens, its icon and whether its action
 * label shows (1 = shown).
 */
public class ApiAppLink {
    public String title;
    public String url;
    public String imageUrl;
    public int showLabel;
}
