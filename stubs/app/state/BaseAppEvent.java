// Stand-in for Flurry: an app event of a type, with its payload, posted on the EventBus.
package app.state;

public abstract class BaseAppEvent {
    public final BaseEvent data;

    public BaseAppEvent(BaseEvent data) {
        this.data = data;
    }

    public abstract EventType getEventType();
}
