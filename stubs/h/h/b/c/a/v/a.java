// Stand-in for Google Mobile Ads: AppOpenAd; a(...) = load, b = set the full-screen callback,
// c = show.
package h.h.b.c.a.v;

import android.app.Activity;
import android.content.Context;

import h.h.b.c.a.FullScreenAd;
import h.h.b.c.a.f_2;
import h.h.b.c.a.l_2;

public class a extends FullScreenAd {
    public static void a(Context context, String unitId, f_2 request, int orientation, b callback) {
        // Ignores all but the unit id.
        callback.deliver(unitId, new a());
    }

    public void b(l_2 fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void c(Activity activity) {
        present(null);
    }
}
