/*
 * Drives the real app and its ad managers under Robolectric, checking where ads appear and the
 * rules the managers keep for spacing, fallback and reloads. Each test starts from cleared
 * singletons: the content server starts once, newProcess runs before the first test and after
 * every one, and the providers are registered before each. App-open shows are counted from the
 * log, other ads through the managers' maps, where a reload shows up as a different object under
 * the same key. Rule tests skip the fetch and hand ConfigManager a config parsed from inline JSON.
 */
package com.lanrivex.ff.tool.free

import ads.adx.AdxNative
import ads.adx.AdxReward
import ads.api.NativeAdProvider
import ads.callbacks.ResultCallback
import ads.manager.AdManager
import ads.manager.ReloadingRewardCallback
import ads.startapp.adapter.StartAppRewardAd
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ads.admob.AdmobNativeAdvertisement
import app.config2.AdConfig
import app.config2.ConfigManager
import app.settings.model.x60
import com.squareup.okhttp.TemplateView
import com.startapp.sdk.adsbase.StartAppSDK
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The ad placements, from the app's launch and in the managers' rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AdPlacementsTest {
    companion object {
        /** The app's singletons start empty in a new process (here: before the next Application). */
        @JvmStatic @BeforeClass fun server() { AppHost.startServer(); AppHost.newProcess() }
    }

    /**
     * Runs before each test, so the start-up initializers and the documents provider are bound to
     * that test's Application.
     */
    @Before fun providers() { AppHost.registerProviders() }
    /** Ends in the background, past the process lifecycle's 700 ms stop delay. */
    @After fun done() { idle.idleFor(Duration.ofSeconds(1)); AppHost.newProcess() }

    /**
     * A getter, so every use takes the shadow of the current main looper.
     */
    private val idle get() = shadowOf(Looper.getMainLooper())

    /** App-open shows, as the app's full-screen callbacks (AdMob: AdmobAppOpenManager, AdX: AdxAppOpenManager) log them. */
    private fun shows(tag: String) = ShadowLog.getLogsForTag(tag).count { it.msg.startsWith("onAdShowedFullScreenContent") }

    /** Leaves the app and comes back: the process goes to the background, then to the foreground. */
    private fun backgroundAndBack(scenario: ActivityScenario<MainActivity>) {
        // CREATED stops the activity; the 1 s idle passes the 700 ms delay, so the process
        // lifecycle reports ON_STOP.
        scenario.moveToState(Lifecycle.State.CREATED)
        idle.idleFor(Duration.ofSeconds(1))
        // RESUMED brings ON_START to the app-open manager; its show task is posted to the main
        // looper and run by the idle that follows.
        scenario.moveToState(Lifecycle.State.RESUMED)
        idle.idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun placementsFromLaunch() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val a = AppHost.home(scenario)
            // The AdMob show count after the splash, the base for the check after the return.
            val splashShows = shows("Admob")
            assertEquals("open_main at the splash", 1, splashShows)
            val native = a.findViewById<View>(R.id.nativeView)
            assertTrue(native.isShown)
            assertTrue(AppHost.visibleTexts(native).isNotEmpty())

            // Kept to prove the return neither recreated nor replaced the Home fragment.
            val homeScreen = AppHost.currentFragment(a)
            backgroundAndBack(scenario)
            assertEquals("open_main on return", splashShows + 1, shows("Admob"))
            assertTrue("still the same Home", AppHost.currentFragment(a) === homeScreen)

            // A live map: later reads see the entries the manager puts in after this line.
            val natives = AdManager.instance.nativeAdManager.loadedNativeAds
            // !! fails the test here if Home did not leave a native_category ad preloaded.
            val preloaded = natives["native_category"]!!
            a.findViewById<View>(R.id.llStartTh).performClick()
            val list = { a.findViewById<RecyclerView>(R.id.recycler_view) }
            // Waits for the destination and at least one list row, so the row click below has a
            // target; list is re-read each round because the view may not exist yet.
            assertTrue(AppHost.idleUntil { AppHost.currentDestination(a) == R.id.categoryListFragment && (list()?.childCount ?: 0) > 0 })
            assertTrue("native_category shown", a.findViewById<View>(R.id.nativeView).isShown)
            // A different object under the same key is the reload; the very same object would mean
            // the shown ad was never replaced.
            assertTrue("and reloaded", natives["native_category"].let { it != null && it !== preloaded })
            // Captured before the row click, so the identity check after it tells whether
            // full_item was replaced.
            val held = AdManager.instance.interstitialPreloader.preloadedAds["full_item"]!!
            list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertTrue(AppHost.idleUntil { AppHost.currentDestination(a) == R.id.functionFragment })
            // A positive lastDismissTime is what shows that full_item was displayed and closed on
            // the way to the function screen.
            assertTrue("full_item shown", AdManager.instance.interstitialPreloader.lastDismissTime > 0)
            assertTrue(AdManager.instance.interstitialPreloader.preloadedAds["full_item"] !== held)
            val banner = a.findViewById<ViewGroup>(R.id.banner)
            assertTrue(banner.isShown && banner.childCount > 0)
        }
    }

    /** The ad config as the app's parser reads it, held by ConfigManager as after a fetch. */
    private fun useConfig(json: String) {
        // Bypasses the network fetch: the parsed config goes straight into the ConfigManager
        // singleton.
        ConfigManager.getInstance(ApplicationProvider.getApplicationContext()).adConfig = AdConfig.fromJson(json)
    }

    /**
     * Example: unit("admob", "item") gives {"ad_network":"admob","ad_unit":"item","enable":true}.
     */
    private fun unit(network: String, id: String, enable: Boolean = true) =
        """{"ad_network":"$network","ad_unit":"$id","enable":$enable}"""

    @Test
    fun interstitialCounterAndMinimumInterval() {
        // interval 30 is the spacing the 31_000 ms shift below steps past; full_apply with first 1
        // and next 1 loads on every call.
        useConfig("""{"ads_config":{"enable":true,"interval":30},"ad_units":{
            "full_item":{"first":2,"next":5,"units":[${unit("admob", "item")}]},
            "full_apply":{"first":1,"next":1,"units":[${unit("admob", "apply")}]}}}""")
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ads = AdManager.getInstance(act)
        val pre = ads.interstitialPreloader
        // first 2, next 5: the 2nd call loads, then every 3rd; a display drops the held ad.
        val loadedOn = (1..11).filter { pre.preloadInterstitial(act, "full_item"); idle.idle(); pre.preloadedAds.remove("full_item") != null }
        assertEquals(listOf(2, 5, 8, 11), loadedOn)

        // One full_apply must be held before the first show, or the held lookup in show fails.
        pre.preloadInterstitial(act, "full_apply"); idle.idle()
        var goneOn = 0
        // True when the held full_apply was replaced, which the test reads as shown and reloaded;
        // false means it was skipped and kept.
        fun show(): Boolean {
            val held = pre.preloadedAds["full_apply"]!!
            val before = goneOn
            ads.showInterstitial(act, "full_apply") { goneOn++ }
            idle.idle()
            // The callback must run exactly once per call, whether the ad appeared or was skipped
            // for spacing.
            assertEquals("the screen goes on", before + 1, goneOn)
            return pre.preloadedAds["full_apply"] !== held
        }
        assertTrue("shown, then reloaded", show())
        assertTrue("not again within 30 s", !show())
        // Moves the last dismissal 31 s back, past the 30 s interval, without waiting in real
        // time.
        pre.lastDismissTime -= 31_000
        assertTrue("shown after 30 s", show())
    }

    /**
     * The order decides the fallback: the next network is the first after the failing one,
     * wrapping round to the start.
     */
    private val nets = listOf("admob", "mopub", "startapp", "facebook", "adx", "applovin")
    // What each manager holds or adds once a network's unit has loaded: interstitial, native, rewarded, banner.
    private val loaded = mapOf(
        "admob" to listOf("AdmobInterstitialAdvertisement", "AdmobNativeAdvertisement", "AdmobRewardAdvertisement", "i_2"),
        "mopub" to listOf("MopubInterstitialAd", "MopubNativeAd", "MopubRewardAd", "MoPubView"),
        "startapp" to listOf("StartAppInterstitialAd", "StartAppNativeAdProvider", "StartAppRewardAd", "Banner"),
        "facebook" to listOf("FacebookInterstitialAd", "FacebookNativeAd", null, "AdView"),
        "adx" to listOf("AdxInterstitial", "AdxNative", "AdxReward", "b"), // b, i_2: the Ad Manager and AdMob views
        "applovin" to listOf("MaxInterstitialAdProvider", "MaxMrecAd", "MaxRewardedAdProvider", "MaxAdView"))

    @Test
    fun failingUnitFallsBackToTheNextNetwork() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val act = screen.get()
        val appId = StartAppSDK.appId
        // 4 formats times 6 networks, 24 cases less the skipped ones; format indexes the lists in
        // loaded.
        for (format in 0..3) for ((i, failing) in nets.withIndex()) {
            // Audience Network has no rewarded ad; a StartApp banner reports no failure, by design.
            if (loaded[failing]!![format] == null || "$format$failing" == "3startapp") continue
            // Example: rewarded (format 2) failing at startapp gives facebook, adx, applovin;
            // facebook's entry is null, so next is adx. Failing at applovin leaves drop empty, so
            // plus(nets) wraps round to admob.
            val next = nets.drop(i + 1).plus(nets).first { loaded[it]!![format] != null }
            // A disabled unit first: the first enabled one is tried; its empty id (or StartApp without its app id) fails.
            useConfig("""{"ads_config":{"enable":true,"interval":0},"ad_units":{"p":{"units":[
                ${unit(failing, "ok", false)}, ${unit(failing, "")}, ${unit(next, "ok")}]}}}""")
            // appId was read once before the loop, so every case after a startapp one gets it
            // back.
            StartAppSDK.appId = if (failing == "startapp") null else appId
            val ads = AdManager.getInstance(act)
            val banner = FrameLayout(act)
            when (format) {
                0 -> ads.interstitialPreloader.preloadInterstitial(act, "p")
                1 -> ads.nativeAdManager.loadNativeAd(act, "p", null)
                2 -> ads.rewardAdManager.loadRewardAd(act, "p", null)
                else -> ads.showBannerAds(act, banner, "p")
            }
            // One second of looper time for the failure and the fallback load.
            idle.idleFor(Duration.ofSeconds(1))
            // Formats 0 to 2 read "p" from their manager's map; format 3 finds no map and takes
            // the banner's last child. A missing map entry also falls through to the banner, whose
            // getChildAt(-1) is null, so the assertion reports the mismatch.
            val got = listOf(ads.interstitialPreloader.preloadedAds, ads.nativeAdManager.loadedNativeAds, ads.rewardAdManager.loadedRewardAds)
                .getOrNull(format)?.get("p") ?: banner.getChildAt(banner.childCount - 1)
            // Compares simple class names from loaded, such as AdxReward when adx is the fallback.
            assertEquals("$failing -> $next, format $format", loaded[next]!![format], got?.javaClass?.simpleName)
            if (format == 3) assertEquals("the failed banner is gone", 1, banner.childCount)
            // Cleared so the next case's getInstance builds a manager that reads the new config.
            AdManager.instance = null
        }
        screen.pause().stop().destroy()   // the process goes to the background, as after the other tests
    }

    /** The AdX app-open ad (AdxAppOpenManager) moves the splash on and shows on each return, like the AdMob one. */
    @Test
    fun adxAppOpenShownOnEachReturnToTheForeground() {
        // open_main as the sample has it, with the AdMob unit off: the AdX app-open ad.
        val json = JSONObject(File("stubs/content/ad_config.json").readText())
        // The chained lookups throw JSONException if the sample lacks open_main or its first unit.
        json.getJSONObject("ad_units").getJSONObject("open_main").getJSONArray("units").getJSONObject(0).put("enable", false)
        useConfig(json.toString())
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val a = AppHost.home(scenario)
            val homeScreen = AppHost.currentFragment(a)
            // One AdX show at the splash, then the loop expects 2 and 3 after the two returns.
            assertEquals(1, shows("Adx"))
            for (n in 2..3) {
                backgroundAndBack(scenario)
                assertEquals(n, shows("Adx"))
            }
            // With its unit off, the AdMob manager logs no show at all.
            assertEquals(0, shows("Admob"))
            assertTrue(AppHost.currentFragment(a) === homeScreen)
        }
    }

    // The screens below are only created: not started, they leave the process in the background.

    /** Without an ad config the screen goes on, the template hides and a native load just ends. */
    @Test
    fun noAdConfigShowsNoAd() {
        // Every getAdConfig call on the singleton now returns null.
        ConfigManager.instance = object : ConfigManager(ApplicationProvider.getApplicationContext()) {
            override fun getAdConfig(): AdConfig? = null
        }
        // Only created, so the activity never starts and no app-open show can happen.
        val act = Robolectric.buildActivity(Activity::class.java).create().get()
        val ads = AdManager.getInstance(act)
        var ended = 0
        ads.showInterstitial(act, "full_apply") { ended++ }
        val template = TemplateView(act, null)
        ads.showTemplate(act, "native_main", template)
        assertEquals(View.GONE, template.visibility)
        ads.nativeAdManager.loadNativeAd(act, "native_main", object : ResultCallback<NativeAdProvider> {
            override fun onSuccess(result: NativeAdProvider) = Unit
            override fun onFailure(e: Exception) { ended++ }
        })
        // No idle before this check: both the screen callback and the native failure must come
        // synchronously.
        assertEquals(2, ended)
    }

    /** A full-screen ad lets the screen go on once it is closed, and its show uses it up. */
    @Test
    fun fullScreenAdsGoOnWhenClosedAndShowOnce() {
        // interval 0, so spacing never skips a show here.
        useConfig("""{"ads_config":{"enable":true,"interval":0},"ad_units":{"p":{"units":[${unit("startapp", "s")}]}}}""")
        val act = Robolectric.buildActivity(Activity::class.java).create().get()
        val ads = AdManager.getInstance(act)
        ads.interstitialPreloader.preloadInterstitial(act, "p"); idle.idle()
        var goneOn = 0
        ads.showInterstitial(act, "p") { goneOn++ }
        // The callback waits for the close, which arrives through looper work, so it has not run
        // yet.
        assertEquals("not while the ad is up", 0, goneOn)
        idle.idle()
        assertEquals(1, goneOn)

        // Loaded with a null callback; the idle lets the load finish before isLoaded is checked.
        val reward = AdxReward("r").load(act, null); idle.idle()
        assertTrue(reward.isLoaded)
        // The same object is passed as both show arguments.
        val shown = ReloadingRewardCallback(ads.rewardAdManager, null, "r", false, act)
        reward.show(act, shown, shown); idle.idle()
        assertTrue("a shown ad is used up", !reward.isLoaded)

        val startApp = StartAppRewardAd().load(act, null); idle.idle()
        val watched = ReloadingRewardCallback(ads.rewardAdManager, null, "s", false, act)
        startApp.show(act, watched, watched)
        // The reward is still null right after show returns; only the idle that follows delivers
        // it.
        assertTrue("no reward before the ad is watched", watched.reward == null)
        idle.idle()
        assertTrue(watched.reward != null)
    }

    /** A native ad fills the template: its star rating, and its texts without a native ad view too. */
    @Test
    fun nativeAdsFillTheTemplate() {
        val act = Robolectric.buildActivity(Activity::class.java).create().get()
        // onFinishInflate is called by hand because a view built through its constructor never
        // gets it from an inflater.
        fun template() = TemplateView(act, null).apply { onFinishInflate() }
        val rated = template()
        // rating 4.0 must reach the rating bar as exactly 4f; the delta is 0.
        AdxNative("u").apply { nativeAd = x60().apply { rating = 4.0 } }.show(rated)
        assertEquals(4f, rated.ratingBar.rating, 0f)
        // Removing the native ad view's id makes lookups by R.id.native_ad_view fail, so the texts
        // must be filled without it.
        val plain = template().apply { findViewById<View>(R.id.native_ad_view).id = View.NO_ID }
        AdmobNativeAdvertisement("u").apply { nativeAd = x60() }.show(plain)
        // The headline must still reach primaryView.
        assertEquals("Sample ad", plain.primaryView.text.toString())
    }
}
