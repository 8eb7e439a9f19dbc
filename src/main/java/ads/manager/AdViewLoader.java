package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ads.api.BannerAdProvider;

import ads.adx.AdxBanner;
import app.ads.admob.AdmobBannerAdvertisement;
import ads.applovin.MaxBannerAd;
import ads.facebook.FacebookBannerAd;
import ads.mopub.adapter.MopubBannerFactory;
import ads.startapp.adapter.StartAppBannerFactory;

import app.config2.AdNetworkUnit;
import app.config2.ConfigManager;

import app.common.base.config.AppFlags;
import common.ads.network.AdNetworkType;

/**
 * AdViewLoader adds banner ad views to containers, falling back through the given networks
 */
public class AdViewLoader {
    // Core dependency
    public final ConfigManager configStore;

    public AdViewLoader(Context context) {
        this.configStore = ConfigManager.getInstance(context);
    }

    /**
     * Shows the first enabled network's banner and falls back on failure. nets must be mutable,
     * because failed entries are removed from it.
     */
    public final void showAdInGroup(final Activity activity, final String adId, final List<AdNetworkUnit> nets, final ViewGroup container) {
        AdNetworkUnit ad = null;
        if (nets != null && !nets.isEmpty()) {
            for (AdNetworkUnit a : nets) {
                if (a.isEnabled()) {
                    ad = a;
                    break;
                }
            }
        }
        if (ad == null) {
            return;
        }
        final AdNetworkUnit selected = ad;
        BannerAdProvider provider = null;
        // Only types 1 to 6 map to a provider. Any other value returns below without trying the
        // next network.
        int adType = AdNetworkType.typeOf(ad.network);
        if (adType == 1) {
            final StringResolver resolver = AdmobBannerAdvertisement.unitIds;
            // With the flag set, ids go through the network's resolver. MAX and StartApp always
            // use the raw or no id.
            if (AppFlags.useTestAds) {
                provider = new AdmobBannerAdvertisement(h.h.b.c.a.g_2.b, resolver.resolveBannerId(ad.adUnit)); // get the real ID from map
            } else provider = new AdmobBannerAdvertisement(h.h.b.c.a.g_2.b, ad.adUnit);
        } else if (adType == 2) {
            final StringResolver resolver = MopubBannerFactory.settings;
            if (AppFlags.useTestAds) {
                provider = new MopubBannerFactory(resolver.resolveBannerId(ad.adUnit));
            } else {
                provider = new MopubBannerFactory(ad.adUnit);
            }
        } else if (adType == 6) {
            provider = new MaxBannerAd(ad.adUnit);
        } else if (adType == 4) {
            final StringResolver resolver = FacebookBannerAd.placementIds;
            if (AppFlags.useTestAds) {
                provider = new FacebookBannerAd(resolver.resolveBannerId(ad.adUnit));
            } else {
                provider = new FacebookBannerAd(ad.adUnit);
            }
        } else if (adType == 3) {
            provider = new StartAppBannerFactory();
        } else if (adType == 5) {
            final StringResolver resolver = AdxBanner.adUnitIds;
            if (AppFlags.useTestAds) {
                provider = new AdxBanner(h.h.b.c.a.g_2.a_4, resolver.resolveBannerId(ad.adUnit));
            } else {
                provider = new AdxBanner(h.h.b.c.a.g_2.a_4, ad.adUnit);
            }
        }

        if (provider == null) {
            return;
        }

        final BannerAdProvider providerFinal = provider;

        // On failure, drop this network and try the next enabled one
        final AdLoadListener callback = new AdLoadListener() {
            // Each failure empties the container of the failed view and removes one network from
            // both the list and the stored config for adId. The recursion therefore ends once no
            // enabled network remains.
            @Override
            public void onFailed(String error) {
                container.removeAllViews();
                nets.remove(selected);
                configStore.removeAdItem(adId, selected);
                showAdInGroup(activity, adId, nets, container);
            }
        };
        final View adView = providerFinal.createView(activity, callback);
        // A null view stops here with no fallback to the next network.
        if (adView == null) return;
        // Views are appended; a failed network's view is removed before the next one is added.
        container.addView(adView);
    }
}
