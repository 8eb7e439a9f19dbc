// Stand-in for Google Mobile Ads: AdLoader; a(request) loads through the loader the builder made.
package h.h.b.c.a;

import android.content.Context;

import app.settings.model.ls;
import app.settings.model.qo;
import app.settings.model.yr;

public final class e_2 {
    final ls loader;

    public e_2(Context context, ls loader, qo parcels) {
        this.loader = loader;
    }

    public void a(yr request) {
        loader.a(request);
    }
}
