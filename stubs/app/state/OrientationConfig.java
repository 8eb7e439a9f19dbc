// Stand-in for Flurry: the payload of an orientation event.
package app.state;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrientationConfig extends BaseEvent {
    public final int orientation;

    public OrientationConfig(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("orientation", orientation);
    }
}
