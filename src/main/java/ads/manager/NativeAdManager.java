/*
 * Loads native ads for placement keys from ConfigManager and either hands the provider to a caller
 * or shows it straight into a TemplateView. loadNativeAd copies the placement's units and passes
 * them to tryLoadNativeUnits, which walks them in list order and recurses past each failed unit; a
 * success is stored in loadedNativeAds. showNativeAd runs the same walk but renders the ad on
 * success and hides the view once no unit is left. createAd, findPlacement and
 * findFirstEnabledUnit serve both paths.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.squareup.okhttp.TemplateView;

import ads.callbacks.AdLog;
import ads.callbacks.ResultCallback;
import app.config2.AdConfig;
import app.config2.AdNetworkUnit;
import app.config2.AdUnit;
import app.config2.ConfigManager;
import app.ads.admob.AdmobNativeAdvertisement;
import ads.adx.AdxNative;
import ads.api.NativeAdCallback;
import ads.api.NativeAdProvider;
import ads.applovin.MaxMrecAd;
import ads.facebook.FacebookNativeAd;
import ads.mopub.adapter.MopubNativeAd;
import ads.startapp.adapter.StartAppNativeAdProvider;
import app.common.base.config.AppFlags;
import app.support.text.util.TextBuilder;
import common.ads.network.AdNetworkType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdManager {
    public final ConfigManager configStore;
    /**
     * Last provider loaded per key through loadNativeAd; a later success for the same key replaces
     * it, and showNativeAd never writes here.
     */
    public final Map<String, NativeAdProvider> loadedNativeAds = new HashMap<>();

    public NativeAdManager(Context context) {
        configStore = ConfigManager.getInstance(context);
    }

    /**
     * A missing ad config, disabled ads, an unknown key or a placement without units all end
     * without a load attempt, reported through onFailure.
     */
    public void loadNativeAd(Activity activity, String adKey, ResultCallback<NativeAdProvider> callback) {
        AdConfig config = configStore.getAdConfig();
        if (config == null || !config.isAdsEnabled()) {
            if (callback != null) {
                callback.onFailure(new Exception("Ads does not config"));
            }
           return;
        }
        final AdUnit placement = findPlacement(config, adKey);
        if (placement == null) {
            if (callback != null) {
                callback.onFailure(new Exception("Ads collection was not found"));
            }
            return;
        }
        // A copy, so removals during the walk leave placement.units unchanged.
        List<AdNetworkUnit> units = new ArrayList<>();
        if (placement.units != null) {
            units.addAll(placement.units);
        }
        if (units.isEmpty()) {
            if (callback != null) {
                callback.onFailure(new Exception("Ads units is empty"));
            }
            return;
        }

        // The wrapper records the provider before passing it on, so the caller's onSuccess already
        // finds it in loadedNativeAds.
        tryLoadNativeUnits(activity, adKey, units, new ResultCallback<NativeAdProvider>() {
            @Override
            public void onSuccess(NativeAdProvider nativeAdProvider) {
                loadedNativeAds.put(adKey, nativeAdProvider);
                if (callback != null) {
                    callback.onSuccess(nativeAdProvider);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }
        });
    }

    /**
     * Takes the first enabled unit, builds its provider with createAd and loads it. On onFailed it
     * removes the unit from units, tells configStore through removeAdItem and recurses with the
     * shorter list. Both dead ends, no enabled unit and an unmatched type code, pass a
     * NullPointerException instance to onFailure rather than throwing it.
     */
    public final void tryLoadNativeUnits(final Activity activity, final String adKey, final List<AdNetworkUnit> units, final ResultCallback<NativeAdProvider> callback) {
        final AdNetworkUnit unit = findFirstEnabledUnit(units);
        if (unit == null) {
            if (callback != null) {
                callback.onFailure(new NullPointerException(("Ads unit is null")));
            }
            return;
        }

        NativeAdProvider nativeAd = createAd(unit);
        if (nativeAd == null) {
            if (callback != null) {
                callback.onFailure(new NullPointerException(("Ads unit is null")));
            }
            return;
        }

        nativeAd.load(activity, new NativeAdCallback() {
            @Override
            public void onLoaded(NativeAdProvider adProvider) {
                if (callback != null) {
                    callback.onSuccess(adProvider);
                }
            }

            @Override
            public void onFailed(String message) {
                // Removing before recursing keeps the next call from choosing the same unit.
                units.remove(unit);
                configStore.removeAdItem(adKey, unit);
                tryLoadNativeUnits(activity , adKey, units, callback);
            }
        });
    }

    /**
     * Maps the unit's network type code to a provider. With AppFlags.useTestAds the stored ad unit
     * first goes through the provider's resolveNativeId. Type 6 always uses it as stored, type 3
     * ignores it, and unknown codes return null.
     */
    public final NativeAdProvider createAd(AdNetworkUnit item) {
        int nwType = AdNetworkType.typeOf(item.network);
        if (nwType == 1) {
            return AppFlags.useTestAds
                    ? new AdmobNativeAdvertisement(AdmobNativeAdvertisement.unitIds.resolveNativeId(item.adUnit))
                    : new AdmobNativeAdvertisement(item.adUnit);
        }
        if (nwType == 2) {
            return AppFlags.useTestAds
                    ? new MopubNativeAd(MopubNativeAd.settings.resolveNativeId(item.adUnit))
                    : new MopubNativeAd(item.adUnit);
        } else if (nwType == 6) {
            return new MaxMrecAd(item.adUnit);
        } else if (nwType == 4) {
            return AppFlags.useTestAds
                    ? new FacebookNativeAd(FacebookNativeAd.placementIds.resolveNativeId(item.adUnit))
                    : new FacebookNativeAd(item.adUnit);
        } else if (nwType == 3) {
            return new StartAppNativeAdProvider();
        } else if (nwType == 5) {
            return AppFlags.useTestAds
                    ? new AdxNative(AdxNative.adUnitIds.resolveNativeId(item.adUnit))
                    : new AdxNative(item.adUnit);
        }
        return null;
    }

    /**
     * Takes no callback: success calls show on templateView, and failures recurse until the list
     * has no enabled unit, when the view is set to GONE. Visibility is left as it is while loads
     * are still being tried, and nothing is stored in loadedNativeAds.
     */
    public final void showNativeAd(final Activity activity, final String adKey, final List<AdNetworkUnit> units, final TemplateView templateView) {
        final AdNetworkUnit unit = findFirstEnabledUnit(units);
        if (unit == null) {
            templateView.setVisibility(View.GONE);
            return;
        }
        NativeAdProvider nativeAd = createAd(unit);
        if (nativeAd == null) {
            templateView.setVisibility(View.GONE);
            return;
        }
        nativeAd.load(activity, new NativeAdCallback() {
            @Override
            public void onLoaded(NativeAdProvider adProvider) {
                adProvider.show(templateView);
                AdLog.debug("THNativeManagement", "onNativeLoaded ");
            }

            @Override
            public void onFailed(String message) {
                TextBuilder.logError(TextBuilder.concat("onNativeFailed ", message, " "), unit.network, "THNativeManagement");
                units.remove(unit);
                configStore.removeAdItem(adKey, unit);
                showNativeAd(activity, adKey, units, templateView);
            }
        });

    }

    /**
     * Returns null when ads are disabled, the key is null or empty, adUnits is null, or the key is
     * absent or maps to null; loadNativeAd reports such a null as "Ads collection was not found".
     */
    public final AdUnit findPlacement(AdConfig config, String placementKey) {
        if (!config.isAdsEnabled()) {
            return null;
        }
        if (placementKey == null || placementKey.isEmpty()) {
            return null;
        }
        if (config.adUnits != null && config.adUnits.containsKey(placementKey)) {
            AdUnit placement = config.adUnits.get(placementKey);
            if (placement == null) {
                return null;
            } else {
                return placement;
            }
        }
        return null;
    }

    /**
     * List order is priority: the first unit whose isEnabled is true wins. Null or empty input
     * returns null, as does a list with no enabled unit.
     */
    public final AdNetworkUnit findFirstEnabledUnit(List<AdNetworkUnit> units) {
        if (units == null || units.isEmpty()) {
            return null;
        }
        for (AdNetworkUnit unit : units) {
            if (unit.isEnabled()) {
                return unit;
            }
        }
        return null;
    }
}
