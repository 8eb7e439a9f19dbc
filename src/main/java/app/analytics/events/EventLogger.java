package app.analytics.events;

import java.util.Map;

/**
 * Sends an app event with its parameters to the event log (Flurry).
 */
public final class EventLogger {

    public static void logEvent(String event, Map<String, String> params) {
        h.f.a.b.a(event, params);
    }
}
