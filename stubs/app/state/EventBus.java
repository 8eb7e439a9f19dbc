// Stand-in for Flurry: posted app events go to the log.
package app.state;

import android.util.Log;

import org.json.JSONException;

public final class EventBus {
    private static final EventBus instance = new EventBus();

    public static EventBus getInstance() {
        return instance;
    }

    public void post(BaseAppEvent event) {
        try {
            Log.i("FlurryEvents", event.getEventType() + " " + event.data.toJson());
        } catch (JSONException e) {
            Log.w("FlurryEvents", event.getEventType() + " has no payload", e);
        }
    }
}
