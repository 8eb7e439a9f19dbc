/*
 * Event that carries one boolean flag, which toJson writes as a single-key JSON object.
 */
package app.state;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreviousSuccessEvent extends BaseEvent {

    public final boolean previousSuccess;

    public PreviousSuccessEvent(boolean previousSuccess) {
        this.previousSuccess = previousSuccess;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject data = new JSONObject();
        // For example, true yields {"fl.report.previous.success":true}.
        data.put("fl.report.previous.success", previousSuccess);
        return data;
    }

}
