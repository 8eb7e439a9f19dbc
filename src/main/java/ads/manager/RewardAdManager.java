/*
 * Loads rewarded ads per placement key and holds at most one loaded provider per key. loadRewardAd
 * checks the config and placement, refuses keys already in loadedRewardAds, and hands a copy of
 * the placement's units to tryLoadRewardUnits. That method tries the units in list order and
 * recurses past each failed one. A success is stored in loadedRewardAds before the caller hears of
 * it, and ReloadingRewardCallback clears the entry when the ad is shown.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.config2.AdConfig;
import app.config2.AdNetworkUnit;
import app.config2.AdUnit;
import app.config2.ConfigManager;
import app.ads.admob.AdmobRewardAdvertisement;
import ads.adx.AdxReward;
import ads.api.Reward;
import ads.api.RewardReceiver;
import ads.api.RewardShowCallback;
import ads.api.RewardedAdCallback;
import ads.api.RewardedAdProvider;
import ads.applovin.MaxRewardedAdProvider;
import ads.mopub.adapter.MopubRewardAd;
import ads.startapp.adapter.StartAppRewardAd;
import app.common.base.config.AppFlags;
import app.support.text.util.TextBuilder;
import common.ads.network.AdNetworkType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RewardAdManager {
    public final ConfigManager configStore;
    /**
     * One provider per key; while an entry exists, loadRewardAd rejects the key.
     */
    public final Map<String, RewardedAdProvider> loadedRewardAds = new HashMap<>();

    public RewardAdManager(Context context) {
        this.configStore = ConfigManager.getInstance(context);

    }

    /**
     * Show-side callback; reward holds the earned reward. onDismissed reports it through onAdShown,
     * or calls onAdShowError with an empty message when no reward was set.
     */
    public abstract static class RewardAdCallback implements RewardShowCallback, RewardReceiver {
        /**
         * Not assigned in this class; onDismissed reads it to choose between a reward and an error
         * report.
         */
        public Reward reward;


        public void onDismissed() {
            if (reward != null) {
                onAdShown(reward);
            } else {
                onAdShowError("");
            }
            Log.d("THRewardManagement", "onAdDismissedFullScreenContent: ");
        }

        public void onShowFailed(String msg) {
            onAdShowError(msg);
            Log.d("THRewardManagement", "onAdFailedToShowFullScreenContent: ");
        }

        /**
         * Empty by default; ReloadingRewardCallback overrides it to free the key and reload.
         */
        @Override
        public void onShown() {

        }

        public abstract void onAdShown(Reward reward);

        public abstract void onAdShowError(String msg);
    }

    public void loadRewardAd(final Activity activity, final String adKey, final RewardedAdCallback callback) {
        Log.d("THRewardManagement", "load ads: " + adKey);
        final AdConfig config = configStore.getAdConfig();
        if (config == null || !config.isAdsEnabled()) {
            if (callback != null) {
                callback.onFailed("Ads does not config");
            }
            return;
        }

        // A placement is found only when ads are enabled, the key is non-empty, adUnits holds the
        // key and its value is non-null; otherwise the load ends with "Ads collection was not
        // found".
        AdUnit placement = null;
        if (config.isAdsEnabled() && adKey != null && !adKey.isEmpty() && config.adUnits != null && config.adUnits.containsKey(adKey)) {
            final AdUnit tmpPlacement = config.adUnits.get(adKey);
            if (tmpPlacement != null) {
                placement = tmpPlacement;
            }
        }
        if (placement == null) {
            if (callback != null) {
                callback.onFailed("Ads collection was not found");
            }
            return;
        }

        // A copy, because the walk removes failed units from this list.
        List<AdNetworkUnit> units = new ArrayList<>();
        if (placement.units != null) {
            units.addAll(placement.units);
        }

        if (units.isEmpty()) {
            if (callback != null) {
                callback.onFailed("Ads units is empty");
            }
            return;
        }
        final List<AdNetworkUnit> units2 = units;
        // A key that already has a loaded ad is refused with "Ads already loaded" instead of
        // returning that ad. The entry is cleared when ReloadingRewardCallback sees the show.
        if (loadedRewardAds.containsKey(adKey)) {
            Log.d("THRewardManagement", "load: on ads aleardy loaded");
            if (callback != null) {
                callback.onFailed("Ads already loaded");
            }
            return;
        }
        // The wrapper stores the provider before calling the caller's onLoaded, so a caller that
        // immediately calls loadRewardAd again for the key gets "Ads already loaded".
        tryLoadRewardUnits(activity, adKey, units2, new RewardedAdCallback() {
            @Override
            public void onLoaded(RewardedAdProvider adProvider) {
                TextBuilder.logInfo(TextBuilder.start("on Ad loaded"), adKey, "THRewardManagement");
                loadedRewardAds.put(adKey, adProvider);
                if (callback != null) {
                    callback.onLoaded(adProvider);
                }
            }

            @Override
            public void onFailed(String message) {
                TextBuilder.logInfo(TextBuilder.start("onAdFailedToLoad"), adKey, "THRewardManagement");
                if (callback != null) {
                    callback.onFailed(message);
                }
            }
        });
    }

    /**
     * Picks the first enabled unit in list order, builds a provider for its type code and loads
     * it. On failure the unit is removed from units, reported to configStore.removeAdItem, and the
     * method recurses with the shorter list. With no enabled unit left, or a type code without a
     * branch, it ends with "Ad was not configured". Example: with units A, B, C and B disabled, A
     * fails and is removed, then C is tried; if C fails too, only B remains and the chain ends.
     */
    public final void tryLoadRewardUnits(final Activity activity, final String adKey, final List<AdNetworkUnit> units, final RewardedAdCallback callback) {
        AdNetworkUnit tmpAdunit = null;
        if (units != null && !units.isEmpty()) {
            Iterator<AdNetworkUnit> it = units.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AdNetworkUnit next = it.next();
                if (next.isEnabled()) {
                    tmpAdunit = next;
                    break;
                }
            }
        }

        if (tmpAdunit == null) {
            if (callback != null) {
                callback.onFailed("Ad was not configured");
            }
            return;
        }
        final AdNetworkUnit unit = tmpAdunit;
        // Codes 1, 2, 3, 5 and 6 have branches; code 4 and any other value leave the provider
        // null.
        int nwType = AdNetworkType.typeOf(unit.network);
        RewardedAdProvider rewardedAdProvider = null;
        // With AppFlags.useTestAds the stored ad unit is passed through the provider's
        // resolveRewardedId; type 3 ignores it.
        if (nwType == 1) {
            rewardedAdProvider = AppFlags.useTestAds
                    ? new AdmobRewardAdvertisement(AdmobRewardAdvertisement.unitIds.resolveRewardedId(unit.adUnit))
                    : new AdmobRewardAdvertisement(unit.adUnit);
        } else if (nwType == 2) {
            rewardedAdProvider = AppFlags.useTestAds
                    ? new MopubRewardAd(MopubRewardAd.settings.resolveRewardedId(unit.adUnit))
                    : new MopubRewardAd(unit.adUnit);
        } else if (nwType == 6) {
            rewardedAdProvider = AppFlags.useTestAds
                    ? new MaxRewardedAdProvider(MaxRewardedAdProvider.placementIds.resolveRewardedId(unit.adUnit))
                    : new MaxRewardedAdProvider(unit.adUnit);
        } else if (nwType == 3) {
            rewardedAdProvider = new StartAppRewardAd();
        } else if (nwType == 5) {
            rewardedAdProvider = AppFlags.useTestAds
                    ? new AdxReward(AdxReward.adUnitIds.resolveRewardedId(unit.adUnit))
                    : new AdxReward(unit.adUnit);
        }

        if (rewardedAdProvider == null) {
            if (callback != null) {
                callback.onFailed("Ad was not configured");
            }
            return;
        }
        Log.d("THRewardManagement", TextBuilder.start("loadAds: ").append(unit.network).toString());
        final AdNetworkUnit loadedUnit = unit;
        rewardedAdProvider.load(activity, new RewardedAdCallback() {
            @Override
            public void onLoaded(RewardedAdProvider adProvider) {
                TextBuilder.logInfo(TextBuilder.start("onAdLoaded: "), loadedUnit.network, "THRewardManagement");
                callback.onLoaded(adProvider);
            }

            @Override
            public void onFailed(String message) {
                Log.d("THRewardManagement", TextBuilder.start("onAdFailedToLoad: ").append(loadedUnit.network).append(" ").append(message).toString());
                // Removal comes before the recursive call so the same unit is not chosen again;
                // every step of one chain shares this list.
                units.remove(loadedUnit);
                configStore.removeAdItem(adKey, loadedUnit);
                tryLoadRewardUnits(activity, adKey, units, callback);
            }
        });
    }
}
