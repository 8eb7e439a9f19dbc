// Stand-in for Flurry: the app context as MainApplication hands it over; the agent's set-up copies it to FlurryContext.context.
package app.state;

import android.content.Context;

public final class d0 {
    public static Context a;
}
