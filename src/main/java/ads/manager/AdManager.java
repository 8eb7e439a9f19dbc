/*
 * Builds one loader or manager per ad format and offers chainable calls that each return this.
 * Banners, interstitials and native templates first read the current AdConfig. When ads are off or
 * nothing is ready for the key, they hide the view or run the dismiss callback at once.
 * Interstitials also wait out a minimum gap since the last dismissal. Rewarded ads are only
 * queried and pruned here, and app-open managers are only registered with the process lifecycle.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.okhttp.AdmobAppOpenManager;
import com.squareup.okhttp.AdxAppOpenManager;
import com.squareup.okhttp.TemplateView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.api.InterstitialAdProvider;
import ads.api.NativeAdProvider;
import ads.api.RewardedAdProvider;

import app.config2.AdConfig;
import app.config2.AdNetworkUnit;
import app.config2.AdUnit;
import app.config2.ConfigManager;
import app.config2.IntervalConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * AdManager class that handles loading and showing of interstitials, native ads and templates
 */
public class AdManager {
    // The singleton instance
    public static AdManager instance;
    // Component loaders/managers
    public final InterstitialLoader interstitialLoader;
    public final AdViewLoader viewLoader;
    public final NativeAdManager nativeAdManager;
    public final InterstitialPreloader interstitialPreloader;
    public final RewardAdManager rewardAdManager;

    public AdManager(Context context) {
        interstitialLoader = new InterstitialLoader(context);
        viewLoader = new AdViewLoader(context);
        interstitialPreloader = new InterstitialPreloader(context);
        rewardAdManager = new RewardAdManager(context);
        nativeAdManager = new NativeAdManager(context);
    }

    /**
     * Get the singleton instance of AdManager
     */
    public static AdManager getInstance(Context context) {
        // The Context of the first call alone builds every component; later calls return that
        // instance whatever Context they pass.
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }


    public boolean isLoaded(String key) {
        RewardAdManager rewardAds = rewardAdManager;
        // A key counts as loaded only when a provider is stored for it and that provider reports
        // isLoaded(); a null entry gives false.
        if (rewardAds.loadedRewardAds.containsKey(key)) {
            RewardedAdProvider provider = rewardAds.loadedRewardAds.get(key);
            if (provider != null && provider.isLoaded()) {
                return true;
            }
        }
        return false;
    }

    // Display a banner ad in the container if one is configured and enabled
    public AdManager showBannerAds(Activity activity, ViewGroup container, String key) {
        AdConfig adConfig = viewLoader.configStore.getAdConfig();
        if (adConfig == null || !adConfig.isAdsEnabled()) {
            container.setVisibility(View.GONE);
            return this;
        }

        // Always true at this point, since the disabled case returned above; an empty key leaves
        // adItem null and hides the container.
        boolean adsEnabled = adConfig.isAdsEnabled();
        AdUnit adItem = null;
        if (adsEnabled && !key.isEmpty()) {
            Map<String, AdUnit> adUnits = adConfig.adUnits;
            if (adUnits != null && adUnits.containsKey(key)) {
                adItem = adUnits.get(key);
            }
        }

        if (adItem == null) {
            container.setVisibility(View.GONE);
            return this;
        }

        // AdViewLoader removes each failed network from the list it is given, so without this copy
        // those removals would act on adItem.units directly.
        List<AdNetworkUnit> allNets = new ArrayList<>();
        if (adItem.units != null) {
            allNets.addAll(adItem.units);
        }

        if (allNets.isEmpty()) {
            container.setVisibility(View.GONE);
            return this;
        }

        // The container is made visible only if some network is enabled, because showAdInGroup
        // adds no view when none is.
        boolean hasEnabled = false;
        for (AdNetworkUnit ad : allNets) {
            if (ad.isEnabled()) {
                hasEnabled = true;
                break;
            }
        }

        if (!hasEnabled) {
            container.setVisibility(View.GONE);
            return this;
        }

        container.setVisibility(View.VISIBLE);
        viewLoader.showAdInGroup(activity, key, allNets, container);
        return this;
    }

    // Preload native ad
    public AdManager preloadTemplate(Activity activity, String key) {
        NativeAdManager loader = nativeAdManager;
        // Starts a native load for key ahead of showTemplate, which looks for a ready provider
        // under the same key in loadedNativeAds.
        loader.loadNativeAd(activity, key, new RunnableAdCallback(loader, null));
        return this;
    }

    // Registers the app-open ad managers as process lifecycle observers
    public AdManager initAppOpenManagers() {
        // Only the call matters here; the returned OpenAdManager is not kept or registered as an
        // observer.
        OpenAdManager.getInstance();
        AdmobAppOpenManager admobAppOpenManager = AdmobAppOpenManager.getInstance();
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        lifecycleOwner.getLifecycle().addObserver(admobAppOpenManager);
        AdxAppOpenManager adxAppOpenManager = AdxAppOpenManager.getInstance();
        lifecycleOwner.getLifecycle().addObserver(adxAppOpenManager);
        return this;
    }

    // Show an interstitial ad if available and the minimum interval has passed
    public AdManager showInterstitial(Activity activity, String key, Runnable onDismiss) {
        InterstitialPreloader preloader = interstitialPreloader;
        AdConfig config = ConfigManager.getInstance(activity).getAdConfig();
        if (config == null || !config.isAdsEnabled()) {
            onDismiss.run();
        } else if (preloader.preloadedAds.containsKey(key)) {
            InterstitialAdProvider provider = preloader.preloadedAds.get(key);
            if (provider == null) {
                onDismiss.run();
            } else {
                AdConfig adConfig = preloader.configStore.getAdConfig();
                // The default gap is 30 s. A configured interval of 45 gives 45 * 1000L = 45000
                // ms, and a null interval falls back to 30. The long multiply keeps large values
                // from overflowing int.
                long minInterval = 30000L;
                if (adConfig != null) {
                    IntervalConfig interval = adConfig.intervalConfig;
                    if (interval != null) {
                        Integer seconds = interval.interval;
                        minInterval = (seconds == null ? Integer.valueOf(30) : seconds).intValue() * 1000L;
                    }
                }
                // Example: the last dismissal was 20000 ms ago with a 30000 ms gap; 20000 < 30000,
                // so the ad is skipped and onDismiss runs.
                if (System.currentTimeMillis() - preloader.lastDismissTime < minInterval) {
                    onDismiss.run();
                } else {
                    provider.show(activity, new PreloadListener(preloader, onDismiss, key, true, activity));
                }
            }
        } else {
            onDismiss.run();
        }
        return this;
    }

    // Show a template with native ad if available
    public AdManager showTemplate(Activity activity, String key, TemplateView view) {
        NativeAdManager loader = nativeAdManager;
        AdConfig config = ConfigManager.getInstance(activity).getAdConfig();
        if (config == null || !config.isAdsEnabled()) {
            view.setVisibility(View.GONE);
        } else if (loader.loadedNativeAds.containsKey(key)) {
            NativeAdProvider provider = loader.loadedNativeAds.get(key);
            if (provider != null) {
                // A null entry leaves the view's visibility unchanged. A shown provider is removed
                // so it is not displayed again, and a new load for key starts either way.
                view.setVisibility(View.VISIBLE);
                provider.show(view);
                loader.loadedNativeAds.remove(key);
            }
            loader.loadNativeAd(activity, key, null);
        } else {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Called when the home view goes away. Drops the held rewarded ads that can no longer be
     * shown, so their keys load again on the next request; ads held for the next screens stay.
     */
    public void onDestroy() {
        // removeIf on values() deletes the whole entry, key included, and also drops null
        // providers.
        rewardAdManager.loadedRewardAds.values().removeIf(provider -> provider == null || !provider.isLoaded());
    }
}
