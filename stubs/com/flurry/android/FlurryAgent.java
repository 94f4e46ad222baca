package com.flurry.android;

import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flurry analytics agent (its registry artifact lacks the calls the app makes
 * and sends network traffic): it keeps what it is given, in these public fields, instead of
 * sending it anywhere.
 */
public final class FlurryAgent {

    public static boolean useHttps;
    /** API key of the open session; null while none is open. */
    public static String sessionApiKey;
    /** Every logged event in order: its name and its parameters (empty when it had none). */
    public static final List<Map.Entry<String, Map<String, String>>> events =
            Collections.synchronizedList(new ArrayList<Map.Entry<String, Map<String, String>>>());

    private FlurryAgent() {
    }

    public static void setUseHttps(boolean useHttps) {
        FlurryAgent.useHttps = useHttps;
    }

    public static void onStartSession(Context context, String apiKey) {
        sessionApiKey = apiKey;
    }

    public static void onEndSession(Context context) {
        sessionApiKey = null;
    }

    public static void logEvent(String eventName) {
        logEvent(eventName, new HashMap<String, String>());
    }

    public static void logEvent(String eventName, Map<String, String> params) {
        events.add(new AbstractMap.SimpleEntry<String, Map<String, String>>(eventName,
                new HashMap<String, String>(params)));
    }
}
