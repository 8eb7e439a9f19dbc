// Stand-in for Flurry: the types of app events.
package app.state;

public enum EventType { APP_ORIENTATION }
