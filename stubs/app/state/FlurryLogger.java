// Stand-in for Flurry's logger, under the name the helpers use; the same as c2.b.
package app.state;

public final class FlurryLogger {
    public static void log(int level, String tag, String msg) {
        c2.b(level, tag, msg);
    }
}
