/*
 * Front for analytics calls. The two-argument methods go through the helper's own AnalyticsLogger.
 * The three-argument logEvent writes to EventLogger and to whichever logger the caller passes in.
 */
package com.adkit.app.analytics;

import android.content.Context;

import java.util.Map;

import app.analytics.events.EventLogger;

/**
 * Sends one event to both sinks: the event log and the Firebase Analytics of a logger.
 */
public class AnalyticsHelper {
    private final AnalyticsLogger logger;

    public AnalyticsHelper() {
        this.logger = null;
    }

    // Built with a context, its own calls go to that context's Firebase Analytics.
    public AnalyticsHelper(Context context) {
        this.logger = new AnalyticsLogger(context);
    }

    public void logScreen(String screenName) {
        logger.logScreen(screenName);
    }

    public void logEvent(String event, Map<String, String> params) {
        logger.logEvent(event, params);
    }

    /**
     * This method does not touch the helper's own logger, so it works even when the caller holds a
     * different AnalyticsLogger.
     */
    public void logEvent(AnalyticsLogger analyticsLogger, String event, Map<String, String> params) {
        EventLogger.logEvent(event, params);
        analyticsLogger.logEvent(event, params);
    }
}
