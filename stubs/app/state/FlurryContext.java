// Stand-in for Flurry: the app context the SDK works with, set by the agent's set-up (h.f.b.a.b).
package app.state;

import android.content.Context;

public final class FlurryContext {
    public static Context context;
}
