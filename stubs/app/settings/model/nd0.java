// Stand-in for Google Mobile Ads internals: the main-looper handler (a) the SDK reports on.
package app.settings.model;

import android.os.Handler;
import android.os.Looper;

public final class nd0 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
