// Stand-in for Flurry: an event's payload.
package app.state;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEvent {
    public abstract JSONObject toJson() throws JSONException;
}
