/*
 * Loads an interstitial by trying the enabled networks of a list in order, and shows the first one
 * that loads. Each failure removes that network from the caller's list and recurses. The list
 * shrinks until a load succeeds or no enabled network is left, and in that second case onDismiss
 * and onDone both run. On success onDone runs before the ad is shown, and onDismiss is handed on
 * to run when the shown ad reports dismissal or an error.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.api.InterstitialAdProvider;
import ads.api.InterstitialCallback;

import app.ads.admob.AdmobInterstitialAdvertisement;
import ads.adx.AdxInterstitial;
import ads.applovin.MaxInterstitialAdProvider;
import ads.facebook.FacebookInterstitialAd;
import ads.mopub.adapter.MopubInterstitialAd;
import ads.startapp.adapter.StartAppInterstitialAd;

import app.config2.AdNetworkUnit;
import app.config2.ConfigManager;
import common.ads.network.AdNetworkType;

/**
 * InterstitialLoader handles the loading of interstitial ads
 */
public class InterstitialLoader {
    public final Map<String, Integer> failureCounts = new HashMap<>();

    // Core dependency
    public final ConfigManager configStore;

    public InterstitialLoader(Context context) {
        this.configStore = ConfigManager.getInstance(context);
    }


    /**
     * Load interstitial with fallback logic
     */
    public final void loadInterstitial(final Activity activity, final List<AdNetworkUnit> nets, final Runnable onDismiss, final Runnable onDone) {
        // The first enabled entry wins; disabled entries stay in the list but are passed over on
        // every call.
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
            if (onDismiss != null) {
                onDismiss.run();
            }
            if (onDone != null) {
                onDone.run();
            }
            return;
        }
        final AdNetworkUnit selected = ad;
        InterstitialAdProvider provider = null;
        // Codes 1 to 6 each pick one provider; any other code leaves provider null.
        int adType = AdNetworkType.typeOf(ad.network);
        if (adType == 1) {
            provider = AdmobInterstitialAdvertisement.create(ad.adUnit);
        } else if (adType == 2) {
            provider = MopubInterstitialAd.create(ad.adUnit);
        } else if (adType == 6) {
            provider = new MaxInterstitialAdProvider(ad.adUnit);
        } else if (adType == 4) {
            provider = FacebookInterstitialAd.create(ad.adUnit);
        } else if (adType == 3) {
            provider = new StartAppInterstitialAd();
        } else if (adType == 5) {
            provider = AdxInterstitial.create(ad.adUnit);
        }
        // Returning here rather than recursing matters: the unmatched unit is never removed from
        // nets, so a recursive call would pick it again.
        if (provider == null) {
            if (onDismiss != null) {
                onDismiss.run();
            }
            if (onDone != null) {
                onDone.run();
            }
            return;
        }

        final InterstitialAdProvider providerFinal = provider;

        providerFinal.load(activity, new InterstitialCallback() {
            @Override
            public void onLoaded(InterstitialAdProvider loadedAd) {
                Log.d("THInterstitial", "onAdLoaded: " + selected.network);
                if (onDone != null) {
                    onDone.run();
                }

                // onDone has already run by this point; onDismiss moves into the DismissListener
                // and fires on the shown ad's dismissal or error.
                loadedAd.show(activity, new DismissListener(InterstitialLoader.this, onDismiss));
            }

            @Override
            public void onFailed(String error) {
                Log.d("THInterstitial", "onAdFailedToLoad: " + selected.network + " " + error);
                // Example: with nets [A, B] and A failing, A is removed and the recursive call
                // picks B; if B fails too, nets is empty and both callbacks run. nets must be
                // mutable, and the caller sees it shrink.
                nets.remove(selected);
                loadInterstitial(activity, nets, onDismiss, onDone);
            }
        });
    }
}
