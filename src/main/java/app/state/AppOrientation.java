/*
 * Event that keeps the last known screen orientation in a static field and posts an
 * APP_ORIENTATION event on the EventBus only when that value changes.
 */
package app.state;

import android.content.res.Configuration;

public final class AppOrientation extends BaseAppEvent {

    public static int orientation;

    @Override
    public final EventType getEventType() {
        return EventType.APP_ORIENTATION;
    }

    public AppOrientation(BaseEvent baseEvent) {
        super(baseEvent);
    }

    /**
     * Undefined and repeated values are ignored, so two calls with ORIENTATION_PORTRAIT post one
     * event.
     */
    public static void setOrientation(int orientation) {
        if (orientation == Configuration.ORIENTATION_UNDEFINED) {
            return;
        }

        if (AppOrientation.orientation == orientation) {
            return;
        }

        AppOrientation.orientation = orientation;

        OrientationConfig config = new OrientationConfig(orientation);
        AppOrientation event = new AppOrientation(config);

        EventBus.getInstance().post(event);
    }
}
