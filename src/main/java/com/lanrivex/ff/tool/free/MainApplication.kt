/*
 * Sets up process-wide state when the application starts. It stores itself in instance, builds an
 * AppSettings object and publishes it through SettingsHolder, then initializes each ad and
 * analytics SDK in turn. MoPub and StartApp start only when their ids are non-empty, and AppLovin
 * only when applovinEnabled is true. Mobile-ads and Flurry setup are attempted on every start.
 * Both work on shared singleton state guarded by locks and flags, so a repeated call joins or
 * skips the work instead of running it again.
 */
package com.lanrivex.ff.tool.free

import android.app.Application
import android.os.RemoteException
import android.text.TextUtils
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AudienceNetworkAds
import com.google.firebase.messaging.FirebaseMessaging
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.logging.MoPubLog
import com.mopub.mobileads.FacebookAdapterConfiguration
import com.squareup.okhttp.AdmobAppOpenManager
import com.squareup.okhttp.AdxAppOpenManager
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import app.ads.admob.SdkInitListener
import app.settings.SettingsHolder
import ads.callbacks.AppSettings
import ads.callbacks.AdLog
import ads.manager.OpenAdManager
import ads.applovin.SdkInitListener as AppLovinSdkInitListener
import app.state.c2
import app.state.d0
import app.state.g3
import app.state.p5
import app.state.q0
import app.state.x7
import h.h.b.c.a.q
import h.h.b.c.c.k.e_2
import app.settings.model.bs
import app.settings.model.cs
import app.settings.model.ds
import app.settings.model.es
import app.settings.model.ht
import app.settings.model.nd0
import app.settings.model.pp
import app.settings.model.pt
import app.settings.model.q30
import app.settings.model.u30
import h.h.d.g_2
import java.util.ArrayList
import java.util.HashMap

class MainApplication : Application() {
    companion object {
        @JvmField
        var instance: MainApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        // This is set before any SDK work because MainActivity.stop() reads
        // MainApplication.instance.
        instance = this

        // This list goes into AppSettings and is later copied into the ad request configuration.
        // It is also handed to AppLovin as test advertising ids.
        val testDeviceIds: MutableList<String> = ArrayList()
        testDeviceIds.add("b6e04180-5707-4261-b9a4-1fe226565bde")
        testDeviceIds.add("78b9c31b-1251-4f99-bb92-ed42c5153836")
        testDeviceIds.add("4ed4df4b-5953-4538-a5cb-9d854d406f39")
        testDeviceIds.add("235c06c2-24de-49fe-bf0b-915dac3c1fb5")
        val settings = AppSettings().apply {
            title = "FF Tools"
            apiKey = "YOUR_FLURRY_API_KEY"
            this.testDeviceIds = testDeviceIds
            debug = false
            configName = "app_configs"
            website = "https://website.example/"
            // The app.configUrl system property overrides this URL when it is set; otherwise the
            // default given here is used.
            configUrl = System.getProperty("app.configUrl", "https://configs.example/ad_config")
            mopubAdUnitId = null
            startAppId = "YOUR_STARTAPP_APP_ID"
            startAppReturnAds = false
            startAppShowSplash = false
            applovinEnabled = true
        }
        SettingsHolder.settings = settings
        g_2.e(this)
        AudienceNetworkAds.initialize(this)
        AdLog.init()
        // TextUtils.isEmpty treats null and "" alike. With mopubAdUnitId set to null above, the
        // MoPub block is skipped.
        if (!TextUtils.isEmpty(settings.mopubAdUnitId)) {
            val sdkConfiguration = SdkConfiguration.Builder(settings.mopubAdUnitId)
            if (settings.debug) sdkConfiguration.withLogLevel(MoPubLog.LogLevel.DEBUG) else sdkConfiguration.withLogLevel(MoPubLog.LogLevel.INFO)
            val configuration: MutableMap<String, String> = HashMap()
            configuration["native_banner"] = "true"
            // Passes native_banner=true to the Facebook adapter that runs under MoPub mediation.
            sdkConfiguration.withMediatedNetworkConfiguration(FacebookAdapterConfiguration::class.java.name, configuration)
            MoPub.initializeSdk(this, sdkConfiguration.build(), null)
        }
        if (!TextUtils.isEmpty(settings.startAppId)) {
            // Consent is recorded as granted, stamped with the current time, before
            // StartAppSDK.init runs.
            StartAppSDK.setUserConsent(
                this,
                "pas", System.currentTimeMillis(),
                true
            )
            StartAppSDK.setTestAdsEnabled(settings.debug)
            StartAppSDK.init(this, settings.startAppId, settings.startAppReturnAds)
            // The splash is disabled unless startAppShowSplash is true. Automatic interstitials
            // are disabled in every case.
            if (!settings.startAppShowSplash) StartAppAd.disableSplash()
            StartAppAd.disableAutoInterstitial()
        }

        // Initialize Mobile Ads
        val initListener = SdkInitListener.INSTANCE
        val adsManager = es.a()
        // There are three cases under the lock on c. If e is already set, the listener is only
        // added to b. If f is set, the listener is called at once with c(). Otherwise this call
        // sets e, adds the listener and runs the setup itself, so a later call that finds e set
        // does not run the setup again.
        synchronized(adsManager.c) {
            if (adsManager.e) {
                es.a().b.add(initListener)
            } else if (adsManager.f) {
                initListener.a(adsManager.c())
            } else {
                adsManager.e = true
                es.a().b.add(initListener)
                try {
                    // Creates the shared q30 instance lazily if none exists yet.
                    if (q30.a == null) {
                        q30.a = q30()
                    }
                    q30.a.a(this, null)
                    adsManager.d(this)
                    adsManager.d.a4(ds(adsManager))
                    adsManager.d.r4(u30())
                    adsManager.d.c()
                    adsManager.d.z1(null, h.h.b.c.d.b<Any>(null))
                    pt.a(this)
                    val initFlag: ht<Boolean> = pt.i3
                    // This runs only when the pt.i3 flag reads false and adsManager.b() does not
                    // end in "0". In that case it logs the notice, assigns h_4 and posts bs, which
                    // carries the listener, to nd0.a.
                    if (!pp.a.d.a(initFlag) && !adsManager.b().endsWith("0")) {
                        e_2.n3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        adsManager.h_4 = cs(adsManager)
                        nd0.a.post(bs(adsManager, initListener))
                    }
                } catch (e: RemoteException) {
                    e_2.M3("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

        // Set test devices
        val ids = ArrayList<String>()
        val idListConfig = settings.testDeviceIds
        // When testDeviceIds is null or empty, the list stays empty.
        ids.clear()
        if (idListConfig != null && !idListConfig.isEmpty()) {
            ids.addAll(idListConfig)
        }
        // The test id list, together with -1, -1 and null, is passed to q. The result is stored in
        // requestManager.g under the same lock c used above.
        val requestConfiguration = q(-1, -1, null, ids)
        // Each app start creates new open-ad manager instances and assigns them to the static
        // fields.
        AdmobAppOpenManager.instance = AdmobAppOpenManager(this)
        AdxAppOpenManager.instance = AdxAppOpenManager(this)
        OpenAdManager.instance = OpenAdManager(this)
        val requestManager = es.a()
        h.g.a.b.a.e_2.b(true, "Null passed to setRequestConfiguration.")
        synchronized(requestManager.c) {
            requestManager.g = requestConfiguration
        }
        if (settings.applovinEnabled) {
            // Any exception from AppLovin setup is printed and ignored, so the rest of onCreate
            // still runs.
            try {
                // The mediation provider is set before initializeSdk. Test advertising ids are
                // applied after it.
                AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX)
                AppLovinSdk.initializeSdk(this, AppLovinSdkInitListener.INSTANCE)
                AppLovinSdk.getInstance(this).settings.setTestDeviceAdvertisingIds(settings.testDeviceIds)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Initialize Flurry
        val mApiKey: String? = settings.apiKey
        val defaultFlurryFlags = h.f.a.h_2.a
        val mCapabilities: List<Class<*>> = ArrayList()
        val flurryFlags = h.f.a.h_2.a
        // A null or empty apiKey makes onCreate throw IllegalArgumentException before any Flurry
        // state is written.
        if (TextUtils.isEmpty(mApiKey)) {
            throw IllegalArgumentException("API key not specified")
        }
        // The application context and the API key are stored in d0.a and q0.a().c before the agent
        // steps run.
        d0.a = applicationContext
        q0.a().c = mApiKey
        val flurryAgent = h.f.b.a.j()
        // If h.f.b.a.i is already true, only a log line is written and the whole setup is skipped.
        // The flag is set to true at the end of the else branch.
        if (h.f.b.a.i.get()) {
            c2.b(2, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized")
        } else {
            c2.b(2, "FlurryAgentImpl", "Initializing Flurry SDK")
            if (h.f.b.a.i.get()) {
                c2.b(2, "FlurryAgentImpl", "Invalid call to register. Flurry is already initialized")
            }
            g3.a()
            flurryAgent.c(h.f.b.a.b(flurryAgent, this, mCapabilities))
            // Creates the p5 instance lazily under the p5 class lock, so concurrent callers share
            // one instance.
            val flurryConfig = synchronized(p5::class.java) {
                if (p5.a == null) {
                    p5.a = p5()
                }
                p5.a
            }
            val flurryProviders = x7.a()
            // When x7.a() returns null, the fields of flurryConfig are not copied.
            if (flurryProviders != null) {
                flurryProviders.b.i(flurryConfig.h)
                flurryProviders.c.i(flurryConfig.i)
                flurryProviders.d.i(flurryConfig.f)
                flurryProviders.e.i(flurryConfig.g)
                flurryProviders.f.i(flurryConfig.l)
                flurryProviders.g.i(flurryConfig.d)
                flurryProviders.h.i(flurryConfig.e)
                flurryProviders.i.i(flurryConfig.k)
                flurryProviders.j.i(flurryConfig.b)
                flurryProviders.k.i(flurryConfig.j)
                flurryProviders.l.i(flurryConfig.c)
                flurryProviders.m.i(flurryConfig.m)
                flurryProviders.o.i(flurryConfig.n)
                flurryProviders.p.i(flurryConfig.o)
                flurryProviders.q.i(flurryConfig.p)
                flurryProviders.r.i(flurryConfig.q)
            }
            val flurryKeys = q0.a()
            // When b is empty it falls back to c, which holds the API key stored above.
            if (TextUtils.isEmpty(flurryKeys.b)) {
                flurryKeys.b = flurryKeys.c
            }
            x7.a().g.k = true
            c2.a = true
            c2.b = 2
            // Each step is passed to flurryAgent.c() in this order, after the config has been
            // copied. The already-initialized flag is set only after all of them have been handed
            // over.
            flurryAgent.c(h.f.b.a.c(flurryAgent, 10000L, null))
            flurryAgent.c(h.f.b.a.g(flurryAgent, true, false))
            flurryAgent.c(h.f.b.a.e(flurryAgent, flurryFlags, this))
            flurryAgent.c(h.f.b.a.f(flurryAgent, false))
            h.f.b.a.i.set(true)
        }
        // This runs on every start, whether Flurry was set up just now or had been set up before.
        FirebaseMessaging.getInstance().f(true)
    }
}
