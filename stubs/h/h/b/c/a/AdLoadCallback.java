// Stand-in for Google Mobile Ads: the load callback the interstitial, rewarded and app-open load
// callbacks share; a = failed, b = loaded.
package h.h.b.c.a;

import app.settings.model.nd0;

public abstract class AdLoadCallback {
    public abstract void a(m_2 error);

    public abstract void b(Object ad);

    // Reports later on the main looper: the ad for a non-empty unit id, else an error.
    public final void deliver(final String unitId, final Object ad) {
        nd0.a.post(() -> {
            // No server request; any non-empty unit id loads.
            if (unitId == null || unitId.isEmpty()) a(new m_2(1, "Invalid request: missing ad unit id."));
            else b(ad);
        });
    }
}
