/*
 * Preloads interstitial ads per placement key, gated by a per-key call counter.
 * preloadInterstitial reads the placement's units from ConfigManager and advances the counter.
 * When the count qualifies and no ad is held for the key, tryLoadInterstitial walks the units in
 * list order until one loads. PreloadCallback stores a loaded provider in preloadedAds, and
 * PreloadListener removes it on display and updates showing and lastDismissTime. Failures inside
 * preloadInterstitial return silently, with no callback.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.config2.AdConfig;
import app.config2.AdNetworkUnit;
import app.config2.AdUnit;
import app.config2.ConfigManager;
import app.ads.admob.AdmobInterstitialAdvertisement;
import ads.adx.AdxInterstitial;
import ads.api.InterstitialAdProvider;
import ads.api.InterstitialCallback;
import ads.applovin.MaxInterstitialAdProvider;
import ads.facebook.FacebookInterstitialAd;
import ads.mopub.adapter.MopubInterstitialAd;
import ads.startapp.adapter.StartAppInterstitialAd;
import app.support.text.util.TextBuilder;
import common.ads.network.AdNetworkType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InterstitialPreloader {
    /**
     * Calls per key since the last reset; the value decides whether a call may start a load.
     */
    public final Map<String, Integer> loadCounts = new HashMap<>();
    public final Map<String, InterstitialAdProvider> preloadedAds = new HashMap<>();
    public final ConfigManager configStore;
    /**
     * Milliseconds from System.currentTimeMillis, written by PreloadListener.onDismissed; 0 until
     * the first dismissal.
     */
    public long lastDismissTime = 0;
    public boolean showing = false;

    public InterstitialPreloader(Context context) {
        this.configStore = ConfigManager.getInstance(context);
    }

    public void preloadInterstitial(final Activity activity, final String adKey) {
        Log.d("THPreloadInterstitial", "load ads: " + adKey);
        AdConfig config = configStore.getAdConfig();
        if (config == null || !config.isAdsEnabled()) {
            return;
        }

        // Stays null for a null or empty key or a key absent from adUnits, and the method then
        // returns without loading.
        AdUnit placement = null;
        if (config.isAdsEnabled()) {
            if (adKey != null && !adKey.isEmpty()) {
                if (config.adUnits != null && config.adUnits.containsKey(adKey)) {
                    placement = config.adUnits.get(adKey);
                }
            } else {
                placement = null;
            }
        } else {
            placement = null;
        }

        if (placement == null) {
            return;
        }
        // A copy, so tryLoadInterstitial can remove failed units without touching placement.units.
        List<AdNetworkUnit> units = new ArrayList<>();
        if (placement.units != null) {
            units.addAll(placement.units);
        }

        if (units.isEmpty()) {
            return;
        }
        // A load is allowed when the new count equals getFirst(), or when it reaches getNext(),
        // which also resets the count to getFirst(). With first 1 and next 3, calls 1, 3, 5 and so
        // on qualify: call 3 counts to 3 and resets to 1, then call 4 counts to 2.
        Integer currentCount = loadCounts.get(adKey);
        if (currentCount == null) currentCount = 0;
        currentCount++;
        loadCounts.put(adKey, currentCount);
        boolean b = currentCount == placement.getFirst();
        if (!b && currentCount >= placement.getNext()) {
            currentCount = placement.getFirst();
            b = true;
            loadCounts.put(adKey, currentCount);
        }
        boolean shouldPreload = b;
        // The count has already advanced even when this returns because the key holds an ad.
        if (!shouldPreload || preloadedAds.containsKey(adKey)) {
            return;
        }
        tryLoadInterstitial(activity, adKey, units, new PreloadCallback(this, adKey, (null)));

    }

    /**
     * Loads the first enabled unit in list order. On failure it removes that unit from the shared
     * list, reports it to configStore.removeAdItem and recurses, so the chain ends at the first
     * success or when no enabled unit remains. Disabled units are skipped but kept in the list.
     */
    public final void tryLoadInterstitial(Activity activity, String adKey, List<AdNetworkUnit> units, InterstitialCallback callback) {
        AdNetworkUnit unit = null;
        if (units != null && !units.isEmpty()) {
            Iterator<AdNetworkUnit> it = units.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AdNetworkUnit next = it.next();
                if (next.isEnabled()) {
                    unit = next;
                    break;
                }
            }
        }

        if (unit == null) {
            if (callback != null) {
                callback.onFailed("Ad was not configured");
            }
            return;
        }
        // Codes 1 to 6 each pick a provider and pass the stored ad unit id unchanged, except code
        // 3, which takes none. Any other code leaves the provider null and ends the chain without
        // trying later units.
        int nwType = AdNetworkType.typeOf(unit.network);
        InterstitialAdProvider interstitialAdProvider = null;
        if (nwType == 1) {
            interstitialAdProvider = AdmobInterstitialAdvertisement.create(unit.adUnit);
        } else if (nwType == 2) {
            interstitialAdProvider = MopubInterstitialAd.create(unit.adUnit);
        } else if (nwType == 6) {
            interstitialAdProvider = new MaxInterstitialAdProvider(unit.adUnit);
        } else if (nwType == 3) {
            interstitialAdProvider = new StartAppInterstitialAd();
        } else if (nwType == 5) {
            interstitialAdProvider = AdxInterstitial.create(unit.adUnit);
        } else if (nwType == 4) {
            interstitialAdProvider = FacebookInterstitialAd.create(unit.adUnit);
        }

        if (interstitialAdProvider == null) {
            if (callback != null) {
                callback.onFailed("Ad was not configured");
            }
            return;
        }
        Log.d("THPreloadInterstitial", TextBuilder.start("loadAds: ").append(unit.network).toString());
        final AdNetworkUnit loadedUnit = unit;
        interstitialAdProvider.load(activity, new InterstitialCallback() {
            @Override
            public void onLoaded(InterstitialAdProvider adProvider) {
                TextBuilder.logInfo(TextBuilder.start("onAdLoaded: "), loadedUnit.network, "THPreloadInterstitial");
                callback.onLoaded(adProvider);
            }

            @Override
            public void onFailed(String message) {
                Log.d("THPreloadInterstitial", TextBuilder.start("onAdFailedToLoad: ").append(loadedUnit.network).append(" ").append(message).toString());
                // Removal must precede the recursive call, or the same unit would be picked again.
                units.remove(loadedUnit);
                configStore.removeAdItem(adKey, loadedUnit);
                tryLoadInterstitial(activity, adKey, units, callback);
            }
        });
    }

}
