package com.ninegag.android.library.rlogger;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's remote log service client, which no registry serves: it keeps what
 * the app hands it, in these public fields, instead of sending it anywhere.
 */
public class RLogger {

    private static final RLogger instance = new RLogger();

    /** The app id given to init; null before it. */
    public String appId;
    public String channel;
    /** Every logged entry in order: event, type, details. */
    public final List<String[]> entries = Collections.synchronizedList(new ArrayList<String[]>());
    /** Sum of the counts logged per type. */
    public final Map<String, Integer> counts = new ConcurrentHashMap<String, Integer>();
    /** How often the breadcrumbs of the previous launch were asked to be sent. */
    public int previousBreadcrumbsSent;

    public static RLogger getInstance() {
        return instance;
    }

    public void init(String appId, String key, Context context, String versionName, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void log(String event, String type, String details) {
        entries.add(new String[]{event, type, details});
    }

    public synchronized void logCount(String type, int count) {
        Integer sum = counts.get(type);
        counts.put(type, (sum == null ? 0 : sum) + count);
    }

    public void sendPreviousBreadcrumb() {
        previousBreadcrumbsSent++;
    }
}
