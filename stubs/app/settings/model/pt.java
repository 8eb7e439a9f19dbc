// Stand-in for Google Mobile Ads internals: the flag definitions (a(context) = set up,
// i3 = initialisation enabled).
package app.settings.model;

import android.content.Context;

public final class pt {
    public static final ht<Boolean> i3 = new ht<>("init_enabled", true);
    public static Context b;

    public static void a(Context context) {
        b = context.getApplicationContext();
    }
}
