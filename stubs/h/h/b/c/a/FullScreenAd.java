// Stand-in for Google Mobile Ads: what the interstitial, rewarded and app-open ads share; a show
// reports shown (and the reward, if any), then dismissed, later on the main looper.
package h.h.b.c.a;

import app.settings.model.nd0;

public abstract class FullScreenAd {
    protected l_2 callback;

    protected void present(final Runnable reward) {
        nd0.a.post(() -> {
            if (callback != null) callback.c();
            if (reward != null) reward.run();
        });
        // Nothing is drawn, and dismissal needs no user action.
        nd0.a.post(() -> {
            if (callback != null) callback.a();
        });
    }
}
