/*
 * Runs at splash time to choose between an app-open ad and a splash interstitial, then warms up
 * more ads. It reads a premium flag from preferences and, for premium users, switches off the
 * interval config. If any enabled unit exists under "open_main", it picks the first enabled unit
 * and hands the load to the AdMob or AdX app-open manager with the fragment's open-main callback,
 * or reports a failure to that callback. Otherwise it runs the full-splash interstitial flow,
 * which either loads an interstitial or runs the fragment's continuation at once. Both paths end
 * with the same native, interstitial and reward preloads.
 */
package app.ui.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import ads.adx.DefaultAdUnitIds;
import ads.manager.AdManager;
import ads.manager.DismissDialogTask;
import ads.manager.InterstitialLoader;
import ads.manager.OpenAdManager;
import ads.manager.RewardAdManager;
import ads.manager.RunnableRewardCallback;
import app.ads.admob.TestAdUnitIds;
import app.common.base.config.AppFlags;
import app.config2.AdConfig;
import app.config2.AdNetworkUnit;
import app.config2.AdUnit;
import app.config2.ConfigManager;
import app.config2.IntervalConfig;
import app.support.text.util.TextBuilder;
import com.lanrivex.ff.tool.free.FragmentLifecycleAwareProperties;
import com.lanrivex.ff.tool.free.MainActivity;
import com.lanrivex.ff.tool.free.fragments.SplashFragment;
import com.squareup.okhttp.AdmobAppOpenManager;
import com.squareup.okhttp.AdxAppOpenManager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every step reads the held splash fragment for its context, main activity and lifecycle-aware
 * callbacks.
 */
public final class OpenAdsFetcher implements Runnable {
    public final SplashFragment fragment;

    @Override
    public final void run() {
        SplashFragment fragment = this.fragment;
        Context context = fragment.getContext();
        // A splash that has left its host runs nothing.
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE);
        // A missing key reads as false, so the user counts as non-premium until the flag has been
        // stored as true.
        boolean premium = prefs.getBoolean("PREF_IS_PREMIUM", false);
        // Premium users get the interval config switched off
        if (premium) {
            // requireContext does not throw here because getContext was just checked non-null on
            // the same call.
            ConfigManager instance = ConfigManager.getInstance(fragment.requireContext());
            IntervalConfig intervalConfig = instance.getAdConfig().intervalConfig;
            if (intervalConfig != null) {
                // Only the enabled flag of the returned IntervalConfig is changed; its other
                // fields are kept.
                intervalConfig.enabled = Boolean.valueOf(false);
            }
        }
        // The context is fetched again rather than reused, and the whole ad flow is skipped if it
        // is now null.
        Context context2 = fragment.getContext();
        if (context2 != null) {
            AdConfig adConfig = null;
            List<AdNetworkUnit> opens = null;
            // Whether any "open_main" unit is enabled
            boolean any;
            // any stays false when the context, manager, config, unit map, the "open_main" entry
            // or its list is missing, so a missing config falls through to the interstitial path.
            if (fragment.getContext() != null) {
                ConfigManager instance2 = ConfigManager.getInstance(fragment.getContext());
                if (!(instance2 == null || (adConfig = instance2.getAdConfig()) == null)) {
                    Map<String, AdUnit> adUnits = adConfig.adUnits;
                    if (adUnits != null) {
                        AdUnit openMain = (AdUnit) adUnits.get("open_main");
                        if (openMain != null) {
                            opens = openMain.units;
                        }
                    }
                }
                if (opens != null) {
                    any = false;
                    // The scan stops at the first enabled unit. For example, [disabled admob,
                    // enabled adx] gives true on the second item, while an empty list leaves any
                    // false.
                    for (AdNetworkUnit it : opens) {
                        if (((AdNetworkUnit) it).isEnabled()) {
                            any = true;
                            break;
                        }
                    }
                } else {
                    any = false;
                }
            } else {
                any = false;
            }
            // True takes the app-open path and false the full-splash interstitial path.
            if (any) {
                AdManager adManager = AdManager.getInstance(fragment.requireContext());
                FragmentLifecycleAwareProperties openMainProperty = fragment.openMainCallback;
                // The open-main callback comes from a lifecycle-aware property and is null-checked
                // before each failure report below.
                SplashInitListener callback = (SplashInitListener) openMainProperty.getValue();

                // requireNonNull throws NullPointerException if getInstance returned null, before
                // any ad work starts.
                Objects.requireNonNull(adManager);
                OpenAdManager openManager = OpenAdManager.getInstance();
                // This second search reads the app-open manager's own config store and also
                // requires isAdsEnabled, which the check above did not, so a config with ads
                // disabled ends in the "not configed" report below.
                AdConfig config = openManager.configStore.getAdConfig();
                AdNetworkUnit unit = null;
                if (config != null && config.isAdsEnabled()) {
                    Map<String, AdUnit> adUnits = config.adUnits;
                    if (adUnits != null && adUnits.containsKey("open_main")) {
                        AdUnit openMain2 = adUnits.get("open_main");
                        if (openMain2 != null) {
                            List<AdNetworkUnit> units2 = openMain2.units;
                            if (units2 != null) {
                                // Picks the first enabled unit in list order, whatever its
                                // network. For example, [disabled admob, enabled adx, enabled
                                // admob] picks the adx unit, and its network then chooses the
                                // manager.
                                Iterator<AdNetworkUnit> it2 = units2.iterator();
                                while (true) {
                                    if (!it2.hasNext()) {
                                        break;
                                    }

                                    AdNetworkUnit next = it2.next();
                                    if (next.isEnabled()) {
                                        unit = next;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                if (unit != null) {
                    // The comparison is exact and case-sensitive; any other network string goes to
                    // the last else and is reported as not configured.
                    if (unit.network.equals("admob")) {
                        AdmobAppOpenManager admobManager = openManager.admobAppOpenManager;
                        // The AdMob manager resolves the unit id again from config fetched through
                        // its own context, this time looking only for an enabled unit whose
                        // network is "admob".
                        AdConfig config2 = ConfigManager.getInstance(admobManager.context).getAdConfig();
                        String testAdUnit = null;
                        // Labeled block: the break leaves with the chosen id, and falling out of
                        // the bottom sets the id to null.
                        adMobConfig:
                        {
                            if (config2 != null && config2.isAdsEnabled()) {
                                Map<String, AdUnit> adUnits2 = config2.adUnits;
                                if (adUnits2 != null && adUnits2.containsKey("open_main")) {
                                    AdUnit openMain3 = adUnits2.get("open_main");
                                    if (openMain3 != null) {
                                        List<AdNetworkUnit> units3 = openMain3.units;
                                        if (units3 != null) {
                                            AdNetworkUnit admobUnit = null;
                                            Iterator<AdNetworkUnit> it3 = units3.iterator();
                                            while (true) {
                                                if (!it3.hasNext()) {
                                                    break;
                                                }

                                                AdNetworkUnit next2 = it3.next();
                                                AdNetworkUnit it4 = next2;
                                                // With [disabled admob, enabled admob], the outer
                                                // pick and this loop both land on the second item.
                                                if (it4.network.equals("admob") && it4.isEnabled()) {
                                                    admobUnit = next2;
                                                    break;
                                                }
                                            }
                                            if (admobUnit != null) {
                                                // With the test-ads flag on, the configured id is
                                                // replaced by a fixed test unit string; the
                                                // requireNonNull only checks that the TestAdUnitIds
                                                // instance is non-null, and its value is not used.
                                                if (AppFlags.useTestAds) {
                                                    Objects.requireNonNull(TestAdUnitIds.getInstance());
                                                    testAdUnit = "ca-app-pub-3940256099942544/3419835294";
                                                } else {
                                                    testAdUnit = admobUnit.adUnit;
                                                }
                                                break adMobConfig;
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when some step above found nothing, so the id is null
                            // whenever the block ends without the break.
                            testAdUnit = null;
                        }
                        // A null id means there is no usable AdMob unit, so the callback gets a
                        // failure message and no load starts.
                        if (testAdUnit == null) {
                            if (callback != null) {
                                TextBuilder.reportFailure("Ad open does not config", callback);
                            }
                        } else {
                            // On success the load is handed off with the same callback that
                            // failures go to.
                            admobManager.loadAd(testAdUnit, callback);
                        }
                    } else if (unit.network.equals("adx")) {
                        AdxAppOpenManager adxManager = openManager.adxAppOpenManager;
                        // The AdX branch mirrors the AdMob one, with its own manager context and a
                        // different fixed test string.
                        AdConfig config3 = ConfigManager.getInstance(adxManager.context).getAdConfig();
                        String testAdUnit2 = null;
                        adxConfig:
                        {
                            if (config3 != null && config3.isAdsEnabled()) {
                                Map<String, AdUnit> adUnits3 = config3.adUnits;
                                if (adUnits3 != null && adUnits3.containsKey("open_main")) {
                                    AdUnit openMain4 = adUnits3.get("open_main");
                                    if (openMain4 != null) {
                                        List<AdNetworkUnit> units4 = openMain4.units;
                                        if (units4 != null) {
                                            AdNetworkUnit adxUnit = null;
                                            Iterator<AdNetworkUnit> it5 = units4.iterator();
                                            while (true) {
                                                if (!it5.hasNext()) {
                                                    break;
                                                }

                                                AdNetworkUnit next3 = it5.next();
                                                AdNetworkUnit it6 = next3;
                                                // This loop checks only isEnabled, so the first
                                                // enabled unit in the list supplies the id, whatever
                                                // its network.
                                                if (it6.isEnabled()) {
                                                    adxUnit = next3;
                                                    break;
                                                }
                                            }
                                            if (adxUnit != null) {
                                                if (AppFlags.useTestAds) {
                                                    Objects.requireNonNull(DefaultAdUnitIds.getInstance());
                                                    testAdUnit2 = "/6499/example/app-open";
                                                } else {
                                                    testAdUnit2 = adxUnit.adUnit;
                                                }
                                                break adxConfig;
                                            }
                                        }
                                    }
                                }
                            }
                            testAdUnit2 = null;
                        }
                        if (testAdUnit2 == null) {
                            if (callback != null) {
                                TextBuilder.reportFailure("Ad open does not config", callback);
                            }
                        } else {
                            adxManager.loadAd(testAdUnit2, callback);
                        }
                    } else {
                        if (callback != null) {
                            TextBuilder.reportFailure("open ads does not configed", callback);
                        }
                        Log.d("CommonSDK", "fetchOpenAds: on open ads does not configed");
                    }
                } else {
                    if (callback != null) {
                        TextBuilder.reportFailure("open ads does not configed", callback);
                    }
                    Log.d("CommonSDK", "fetchOpenAds: on open ads does not configed");
                }
                // These preloads run whether or not an open ad load started: three native
                // templates, two interstitial placements and one reward placement.
                adManager.preloadTemplate(fragment.getMainActivity(), "native_category");
                adManager.preloadTemplate(fragment.getMainActivity(), "native_detail");
                adManager.preloadTemplate(fragment.getMainActivity(), "native_download");
                MainActivity activity = fragment.getMainActivity();
                adManager.interstitialPreloader.preloadInterstitial(activity, "full_item");
                MainActivity activity2 = fragment.getMainActivity();
                adManager.interstitialPreloader.preloadInterstitial(activity2, "full_apply");
                MainActivity activity3 = fragment.getMainActivity();
                RewardAdManager rewardAdManager = adManager.rewardAdManager;
                rewardAdManager.loadRewardAd(activity3, "reward_item", new RunnableRewardCallback(rewardAdManager, null));
            } else {
                // Interstitial path: the fragment's full-splash runnable is the continuation, and
                // every branch that does not load an ad runs it at once, so a missing config never
                // holds up the splash.
                AdManager adManager2 = AdManager.getInstance(fragment.requireContext());
                MainActivity activity4 = fragment.getMainActivity();
                FragmentLifecycleAwareProperties fullSplashProperty = fragment.fullSplashRunnable;
                Runnable runnable = (Runnable) fullSplashProperty.getValue();
                InterstitialLoader interstitialLoader = adManager2.interstitialLoader;
                Objects.requireNonNull(interstitialLoader);
                Log.d("THInterstitial", "loadAndShowInterstitial: ");
                AdConfig config4 = interstitialLoader.configStore.getAdConfig();
                // With no config or with ads disabled, the continuation runs immediately and no
                // interstitial is requested.
                if (config4 == null || !config4.isAdsEnabled()) {
                    if (runnable != null) {
                        runnable.run();
                    }
                } else {
                    Log.d("THInterstitial", "loadAndShowInterstitial: " + config4);
                    if (config4.isAdsEnabled()) {
                        Map<String, AdUnit> map = config4.adUnits;
                        if (map != null && map.containsKey("full_splash")) {
                            AdUnit adUnit = map.get("full_splash");
                            // A null entry gives a null list, which is treated like an empty one.
                            List<AdNetworkUnit> units = adUnit == null ? null : adUnit.units;
                            if (units == null || units.isEmpty()) {
                                if (runnable != null) {
                                    runnable.run();
                                }
                            } else {
                                // The entry in failureCounts is bumped on every attempt for this
                                // placement, whether or not an ad loads; a missing entry starts at
                                // 0.
                                Integer num = interstitialLoader.failureCounts.get("full_splash");
                                if (num == null) {
                                    num = 0;
                                }
                                int block;
                                int intValue = num.intValue() + 1;
                                interstitialLoader.failureCounts.put("full_splash", Integer.valueOf(intValue));
                                // Gating example with getFirst 1 and getNext 3: calls give counts
                                // 1 (load), 2 (skip), 3 (load, reset to 1), 2 (skip), 3 (load), so
                                // after the first load every second call loads.
                                if (intValue == adUnit.getFirst()) {
                                    block = 1;
                                } else if (intValue < adUnit.getNext()) {
                                    block = 0;
                                } else {
                                    // Resetting to getFirst rather than 0 makes the next call
                                    // start at getFirst + 1, so each cycle after a load is getNext
                                    // - getFirst calls long.
                                    interstitialLoader.failureCounts.put("full_splash", adUnit.getFirst());
                                    block = 1;
                                }
                                if (block != 0) {
                                    // When loading, the runnable is handed to the loader together
                                    // with a DismissDialogTask built on the activity, so it is not
                                    // run here directly.
                                    interstitialLoader.loadInterstitial(activity4, units, runnable, new DismissDialogTask(null, activity4));
                                } else if (runnable != null) {
                                    runnable.run();
                                }
                            }
                        } else if (runnable != null) {
                            runnable.run();
                        }
                    } else {
                        if (runnable != null) {
                            runnable.run();
                        }

                    }
                }
                // Same preloads as the app-open path, so both paths leave the same ads loading.
                adManager2.preloadTemplate(fragment.getMainActivity(), "native_category");
                adManager2.preloadTemplate(fragment.getMainActivity(), "native_detail");
                adManager2.preloadTemplate(fragment.getMainActivity(), "native_download");
                MainActivity activity5 = fragment.getMainActivity();
                adManager2.interstitialPreloader.preloadInterstitial(activity5, "full_item");
                MainActivity activity6 = fragment.getMainActivity();
                adManager2.interstitialPreloader.preloadInterstitial(activity6, "full_apply");
                MainActivity activity7 = fragment.getMainActivity();
                RewardAdManager rewardAdManager2 = adManager2.rewardAdManager;
                rewardAdManager2.loadRewardAd(activity7, "reward_item", new RunnableRewardCallback(rewardAdManager2, null));
            }
        }
    }

    public OpenAdsFetcher(SplashFragment fragment) {
        this.fragment = fragment;
    }
}
