// Stand-in for Flurry (FlurryAgent): a(event, params) logs the event; nothing is uploaded.
package h.f.a;

import android.util.Log;

import java.util.Map;

public final class b {
    public static void a(String eventId, Map<String, String> parameters) {
        Log.i("FlurryAgent", "event " + eventId + " " + parameters);
    }
}
