/*
 * Forwards full-screen ad events to an AdmobAppOpenManager. a() clears the manager's ad and the
 * shared isShowingAd flag, then starts the next load. b() logs the error, and c() sets the flag.
 * Each of the three then passes the event on to the manager's fullScreenCallback when one is set.
 */
package ads.callbacks;

import android.util.Log;

import com.squareup.okhttp.AdmobAppOpenManager;

import h.h.b.c.a.l_2;

public class AdmobFullScreenCallback extends l_2 {

    public final AdmobAppOpenManager manager;

    public AdmobFullScreenCallback(AdmobAppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        Log.d("Admob", "onAdDismissedFullScreenContent ");
        manager.appOpenAd = null;
        // AdmobAppOpenManager.isShowingAd is static and shared by every AdmobAppOpenManager. c()
        // sets it on show and this clears it on dismissal.
        AdmobAppOpenManager.isShowingAd = false;
        // Starts loading a replacement with the same unit id; appOpenAd was nulled just before, so
        // the manager holds no ad until that load finishes.
        manager.loadAd(manager.adUnitId, null);
        // Read into a local once, so the null check and the call use the same reference.
        l_2 callbackScreen = manager.fullScreenCallback;
        if (callbackScreen != null) {
            callbackScreen.a();
        }
    }

    @Override
    public void b(h.h.b.c.a.a adError) {
        Log.d("Admob", "onAdFailedToShowFullScreenContent " + adError.b);
        l_2 callbackScreen = manager.fullScreenCallback;
        if (callbackScreen != null) {
            callbackScreen.b(adError);
        }
    }

    @Override
    public void c() {
        AdmobAppOpenManager.isShowingAd = true;
        Log.d("Admob", "onAdShowedFullScreenContent ");
        l_2 callbackScreen = manager.fullScreenCallback;
        if (callbackScreen != null) {
            callbackScreen.c();
        }
    }
}
