/*
 * Builds a banner view for a fixed ad size and unit id, gives it a listener that logs successful
 * loads and forwards load failures to the caller, then passes it a request made from
 * AdmobRequestBuilder and returns the view.
 */
package app.ads.admob;

import android.app.Activity;
import android.view.View;

import ads.api.AdCallback;
import ads.api.BannerAdProvider;
import ads.callbacks.AdLog;
import ads.manager.AdLoadListener;
import ads.manager.StringResolver;
import h.h.b.c.a.k_2;
import h.h.b.c.a.m_2;
import app.settings.model.yr;

public class AdmobBannerAdvertisement implements BannerAdProvider {
    public static final StringResolver unitIds = TestAdUnitIds.getInstance();

    public final h.h.b.c.a.g_2 adSize;
    public final String adUnitId;

    public AdmobBannerAdvertisement(h.h.b.c.a.g_2 adSize, String adUnitId) {
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    @Override
    public View createView(Activity activity, AdCallback callback) {
        // A null unit id produces no view at all, so callers must handle a null return.
        if (adUnitId == null) {
            return null;
        }
        final k_2 adView = new h.h.b.c.a.i_2(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new h.h.b.c.a.c() {
            @Override
            public void e() {
                // Code to be executed when an ad finishes loading.
                AdLog.log("Admob", "AdmobBannerAdvertisement onAdLoaded: ");
            }

            // Only failure reaches the caller: loadAdError.b is passed on, and the callback must
            // be an AdLoadListener for the cast to succeed.
            @Override
            public void c(m_2 loadAdError) {
                // Code to be executed when an ad request fails.
                AdLog.log("Admob", "AdmobBannerAdvertisement onAdFailedToLoad: " + loadAdError.b);
                ((AdLoadListener) callback).onFailed(loadAdError.b);
            }
        });
        h.h.b.c.a.f_2.a requestBuilder = new AdmobRequestBuilder();
        yr adRequest = new yr(requestBuilder.a_4);
        adView.a.d(adRequest);
        return adView;
    }
}
