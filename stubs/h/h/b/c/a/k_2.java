// Stand-in for Google Mobile Ads: BaseAdView, a plain view; a.d(request) loads it and reports to the
// AdListener later on the main looper.
package h.h.b.c.a;

import android.content.Context;
import android.widget.FrameLayout;

import app.settings.model.nd0;
import app.settings.model.yr;

public class k_2 extends FrameLayout {
    public final Loader a = new Loader();
    g_2 adSize;
    String adUnitId;
    c listener;

    public k_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public void setAdListener(c adListener) {
        listener = adListener;
    }

    public final class Loader {
        public void d(yr request) {
            nd0.a.post(() -> {
                if (listener == null) return;
                // The real AdView throws when size or unit id is unset; here size is never
                // checked.
                if (adUnitId == null || adUnitId.isEmpty()) listener.c(new m_2(1, "Invalid request: missing ad unit id."));
                else listener.e();
            });
        }
    }
}
