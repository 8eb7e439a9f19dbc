// Stand-in for Google Mobile Ads internals: the Ad Manager interstitial loader; e = load.
package app.settings.model;

import android.content.Context;

import h.h.b.c.a.u.c;
import h.h.b.c.a.u.d_2;

public final class b10<T> {
    final String adUnitId;

    public b10(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignores the request and delivers at once, unlike Google Mobile Ads, which loads
     * asynchronously and can fail.
     */
    public void e(yr request, d_2 callback) {
        callback.deliver(adUnitId, new c());
    }
}
