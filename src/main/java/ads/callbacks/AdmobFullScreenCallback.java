package ads.callbacks;

import android.util.Log;

import com.squareup.okhttp.Cache;

import h.h.b.c.a.l_2;

public class AdmobFullScreenCallback extends l_2 {

    public final Cache cache;

    public AdmobFullScreenCallback(Cache cache) {
        this.cache = cache;
    }

    @Override
    public void a() {
        Log.d("Admob", "onAdDismissedFullScreenContent ");
        cache.d = null;
        // Cache.b is static and shared by every Cache. c() sets it on show and this clears it on
        // dismissal.
        Cache.b = false;
        cache.h(cache.h_4, null);
        // Forwarded after the local reset, so the second listener sees the cleared state. Skipped
        // when none is set.
        l_2 callbackScreen = cache.i;
        if (callbackScreen != null) {
            callbackScreen.a();
        }
    }

    @Override
    public void b(h.h.b.c.a.a adError) {
        Log.d("Admob", "onAdFailedToShowFullScreenContent " + adError.b);
        l_2 callbackScreen = cache.i;
        if (callbackScreen != null) {
            callbackScreen.b(adError);
        }
    }

    @Override
    public void c() {
        Cache.b = true;
        Log.d("Admob", "onAdShowedFullScreenContent ");
        l_2 callbackScreen = cache.i;
        if (callbackScreen != null) {
            callbackScreen.c();
        }
    }
}
