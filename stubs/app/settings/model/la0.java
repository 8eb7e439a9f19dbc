// Stand-in for Google Mobile Ads internals: the rewarded ad loader; c = load.
package app.settings.model;

import android.content.Context;

import h.h.b.c.a.d0.b;
import h.h.b.c.a.d0.c;

public final class la0 {
    final String adUnitId;

    public la0(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(yr request, c callback) {
        callback.deliver(adUnitId, new b());
    }
}
