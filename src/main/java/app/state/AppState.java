package app.state;

/**
 * Defines the app state, i.e. foreground or background.
 */
public enum AppState {
    /**
     * Codes are -1, 0 and 2; no constant uses 1.
     */
    UNKNOWN(-1),
    FOREGROUND(0),
    BACKGROUND(2);

    public int value;

    AppState(int state) {
        this.value = state;
    }
}
