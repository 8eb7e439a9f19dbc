// Stand-in for Flurry remote config: a listener told how a fetch ended.
package app.stateapi;

public interface StateCallback {
    void onFinish(boolean isGuest);

    void markAllRead();

    void onStop(boolean isGuest);

    void onCancel();
}
