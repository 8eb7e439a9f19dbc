/*
 * Relays full-screen ad events to an AdxAppOpenManager. Dismissal clears its ad and the static
 * isShowingAd flag, then reloads from the same unit id, and a show failure is logged and
 * forwarded. Unlike those two, c() only sets the flag and logs; it does not notify the manager's
 * fullScreenCallback.
 */
package ads.callbacks;

import android.util.Log;

import com.squareup.okhttp.AdxAppOpenManager;

import h.h.b.c.a.l_2;

public class AdxFullScreenCallback extends l_2 {

    public final AdxAppOpenManager manager;

    public AdxFullScreenCallback(AdxAppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        Log.d("Adx", "onAdDismissedFullScreenContent ");
        manager.appOpenAd = null;
        // AdxAppOpenManager.isShowingAd is static. It is set in c() on show and cleared here on
        // dismissal.
        AdxAppOpenManager.isShowingAd = false;
        manager.loadAd(manager.adUnitId, null);
        if (manager.fullScreenCallback != null) {
            manager.fullScreenCallback.a();
        }
    }

    @Override
    public void b(h.h.b.c.a.a adError) {
        Log.d("Adx", "onAdFailedToShowFullScreenContent " + adError.b);
        if (manager.fullScreenCallback != null) {
            manager.fullScreenCallback.b(adError);
        }
    }

    @Override
    public void c() {
        AdxAppOpenManager.isShowingAd = true;
        Log.d("Adx", "onAdShowedFullScreenContent ");
    }
}
