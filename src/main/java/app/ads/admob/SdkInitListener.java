/*
 * A single shared listener whose callback ignores the status it receives and only logs an
 * initialize-success line.
 */
package app.ads.admob;

import android.util.Log;

public final class SdkInitListener implements h.h.b.c.a.x.c {
    public static final SdkInitListener INSTANCE = new SdkInitListener();

    @Override
    public final void a(h.h.b.c.a.x.b status) {
        Log.d("CommonSDK", "initialize: successful ");
    }
}
