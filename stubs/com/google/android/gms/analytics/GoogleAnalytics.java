/*
 * Stand-in for Google Analytics v4's com.google.android.gms.analytics.GoogleAnalytics (Play
 * services analytics is not served here). It hands out trackers that keep their hits in memory
 * and send nothing. Like the real SDK it makes a client id locally, here once per process.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;
    private final String clientId = UUID.randomUUID().toString();
    private final List<Tracker> trackers = new ArrayList<>();

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker(trackingId, clientId);
        trackers.add(tracker);
        return tracker;
    }
}
