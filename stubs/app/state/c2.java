// Stand-in for Flurry's logger: b(level, tag, msg) writes to the log when a (enabled) is set and level is at least b.
package app.state;

import android.util.Log;

public final class c2 {
    public static boolean a;
    public static int b = Log.WARN;

    public static void b(int level, String tag, String msg) {
        if (a && level >= b) Log.println(level, tag, msg);
    }
}
