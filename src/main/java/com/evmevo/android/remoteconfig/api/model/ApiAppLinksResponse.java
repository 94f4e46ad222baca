package com.evmevo.android.remoteconfig.api.model;

import com.google.gson.JsonElement;

/**
 * Body of the app-links request: the links, the configs, and the broadcasts with their extras
 * (kept as JSON, which BroadcastConfigs parses).
 */
public class ApiAppLinksResponse {
    public ApiAppLink[] appLinks;
    public ApiConfigs configs;
    public JsonElement broadcasts;
    public JsonElement broadcastExtras;
}
