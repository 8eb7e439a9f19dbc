// Stand-in for Google Mobile Ads internals: the AdLoader.Builder task; d makes the builder remote.
package app.settings.model;

import android.content.Context;

public final class gp {
    final String adUnitId;

    public gp(mp clients, Context context, String adUnitId, u30 adapters) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new fq(adUnitId);
    }
}
