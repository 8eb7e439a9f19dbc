/*
 * Robolectric tests start MainActivity from the launcher against a local config server and check
 * Home, its dialogs, the more-apps list and the daily reminder. AppHost.newProcess runs before
 * each test. launchHome can point the app.configUrl property at another file under the server's
 * address, so each test sees the app built from its own config. Results are read from
 * SharedPreferences, AdManager and AdmobAppOpenManager state, Robolectric logs, fragment tags and
 * started intents. close undoes the scenario, pending main-looper work, Glide, the access token
 * and the address properties.
 */
package com.lanrivex.ff.tool.free

import ads.manager.AdManager
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.config2.AdConfig
import app.config2.ConfigManager
import app.recommend.RecommendationListFragment
import app.stateapi.StateManager
import app.ui.actions.OpenAdsFetcher
import com.lanrivex.ff.tool.free.fragments.SplashFragment
import com.bumptech.glide.Glide
import com.squareup.okhttp.AdmobAppOpenManager
import com.squareup.okhttp.MyAlarmReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Start-up, Home, its dialogs, more apps and the reminder, from the launcher. The Application is
 * created lazily, inside each test, so a test can point `app.configUrl` at another config first
 * and the app's singletons start fresh.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartHomeTest {
    companion object {
        /**
         * Server address from AppHost.startServer; config paths are appended to it.
         */
        lateinit var base: String
        @JvmStatic @BeforeClass fun server() { base = AppHost.startServer() }
    }

    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * With lazy application loading, the first read of this property creates the Application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before fun freshSingletons() = AppHost.newProcess()

    @After fun close() {
        // Not every test launches an activity, so the scenario may be unset.
        if (::scenario.isInitialized) scenario.close()
        // Lets work posted while closing run before Glide is torn down.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Glide.tearDown()
        StateManager.getInstance().setValueForTest("access_token", "")   // as when none is set
        AppHost.startServer()   // puts the address properties back
    }

    /** Launches the app as Android does (optionally with another config address) and waits for Home. */
    private fun launchHome(configPath: String? = null) {
        // For example, "missing/ad_config.json" becomes base followed by that path, a fetch the
        // failed-config test expects to fail.
        if (configPath != null) System.setProperty("app.configUrl", base + configPath)
        AppHost.registerProviders()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        activity = AppHost.home(scenario)
        idle()
    }

    /**
     * The condition never holds, so this just runs the main looper for the whole limit.
     */
    private fun idle() = AppHost.idleUntil(1) { false }
    private fun click(id: Int) { activity.findViewById<View>(id).performClick(); idle() }
    /**
     * Pops the next intent started through the Application, so each call consumes one; null when
     * none is left.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)
    private fun <T : DialogFragment> dialog(tag: String): T? =
        @Suppress("UNCHECKED_CAST") (activity.supportFragmentManager.findFragmentByTag(tag) as T?)

    @Test
    fun startFetchesSavesConfigAndLandsOnHome() {
        // The seeded token must reach ACCESS_PREFRENCE_XML. The fetched config must be saved as
        // JSON under ad_management with its version and three promos, and the native_main ad must
        // be loaded.
        StateManager.getInstance().setValueForTest("access_token", "token-sample")
        launchHome()
        val saved = AdConfig.fromJson(prefs("ConfigManager").getString("ad_management", "")!!)
        assertEquals("sample-1", saved.version)
        assertEquals(3, saved.promos.size)
        assertEquals("token-sample", prefs("ACCESS_PREFRENCE_XML").getString("PREF_ACCESS_TOKEN", null))
        assertNotNull(AdManager.instance.nativeAdManager.loadedNativeAds["native_main"])
        // the open ad (open_main's first enabled unit) was shown over the splash
        assertTrue(ShadowLog.getLogsForTag("Admob").any { it.msg.startsWith("onAdShowedFullScreenContent") })
        assertEquals("ca-app-pub-3940256099942544/3419835294", AdmobAppOpenManager.getInstance().adUnitId)
    }

    @Test
    fun splashAdsStartOfADetachedSplashRunsNothing() {
        app   // the Application is created lazily
        // Passes only if running the fetcher for a splash never attached to an activity throws
        // nothing.
        OpenAdsFetcher(SplashFragment()).run()
    }

    @Test
    fun withoutOpenUnitTheSplashInterstitialShows() {
        launchHome("ad_config_splash.json")
        // With ad_config_splash.json, full_splash must record one failure and an interstitial
        // loaded through admob, and no app-open ad may show.
        assertEquals(1, AdManager.instance.interstitialLoader.failureCounts["full_splash"])
        assertTrue(ShadowLog.getLogsForTag("THInterstitial").any { it.msg == "onAdLoaded: admob" })
        assertTrue(ShadowLog.getLogsForTag("Admob").none { it.msg.startsWith("onAdShowedFullScreenContent") })
    }

    @Test
    fun failedConfigFetchLandsOnHomeWithBundledConfig() {
        // After the failed fetch nothing is saved, the bundled config with version 1 is in use,
        // and the native view still shows.
        launchHome("missing/ad_config.json")
        assertEquals("", prefs("ConfigManager").getString("ad_management", ""))
        assertEquals("1", ConfigManager.getInstance(activity).getAdConfig().version)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nativeView).visibility)
    }

    @Test
    fun homeActionsOpenTheirTargets() {
        launchHome()
        // native_main is configured: the stand-in's native ad shows
        assertTrue(AppHost.visibleTexts(activity.findViewById(R.id.nativeView)).contains("Sample ad"))

        click(R.id.llStartTh)
        assertEquals(R.id.categoryListFragment, AppHost.currentDestination(activity))
        // Undone each time so the next id is found on Home's layout again.
        AppHost.navHost(activity).navController.popBackStack(); idle()

        click(R.id.llMoreApp)
        assertEquals(R.id.moreAppFragment, AppHost.currentDestination(activity))
        AppHost.navHost(activity).navController.popBackStack(); idle()

        // Privacy must open the policy link in a viewer; share must wrap an ACTION_SEND carrying
        // the store link in a chooser.
        click(R.id.llPrivacy)
        nextStarted()!!.let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://privacy.example/policy", it.dataString) }

        click(R.id.llShareApp)
        nextStarted()!!.let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            val share = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.lanrivex.ff.tool.free"))
        }

        click(R.id.llRemoveAds)
        assertEquals(R.id.purchaseFragment, AppHost.currentDestination(activity))
        // The purchase screen learns through its source argument that it came from Home.
        assertEquals("home", AppHost.currentFragment(activity)!!.arguments!!.getString("source"))
    }

    @Test
    fun promoDialogForNotInstalledPackageOpensStore() {
        // The promo config must raise only the force-download dialog; its install button opens the
        // promo's store page and dismisses the dialog.
        launchHome("ad_config_promo.json")
        val promo = dialog<DialogFragment>("ForceDownloadAppDialogFragment")!!
        assertNull("only one dialog", dialog<DialogFragment>("UpdateAppDialogFragment"))
        val view = promo.requireView()
        assertEquals("Sample Promo", view.findViewById<TextView>(R.id.tvAppName).text.toString())
        val install = view.findViewById<TextView>(R.id.btnInstall)
        assertEquals("Get it", install.text.toString())
        install.performClick(); idle()
        assertEquals("market://details?id=com.example.sample.promo", nextStarted()!!.dataString)
        assertNull(dialog<DialogFragment>("ForceDownloadAppDialogFragment"))
    }

    @Test
    fun updateDialogForOtherVersionShowsOncePerVersion() {
        // The update flag is keyed by version, here 2.0, and written false once the dialog shows,
        // so coming back to Home must not show it again.
        launchHome("ad_config_update.json")
        // no native_main in this config: its view is hidden
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nativeView).visibility)
        val view = dialog<DialogFragment>("UpdateAppDialogFragment")!!.requireView()
        assertEquals("Brand new skins for every weapon.", view.findViewById<TextView>(R.id.tvDescription).text.toString())
        assertFalse(prefs("UpdateAppUtil").getBoolean("SHOW_UPDATE_APP_2.0", true))
        view.findViewById<View>(R.id.btnUpdate).performClick(); idle()
        assertEquals("market://details?id=com.lanrivex.ff.tool.free", nextStarted()!!.dataString)
        // Home again (e.g. after back from another screen): no second dialog for this version
        click(R.id.llMoreApp)
        AppHost.navHost(activity).navController.popBackStack(); idle()
        assertNull(dialog<DialogFragment>("UpdateAppDialogFragment"))
    }

    @Test
    fun backOnHomeAsksToRateThenToExit() {
        // While the app is unrated, back shows only the rating dialog; once rated, it shows the
        // exit dialog, whose positive button finishes the activity.
        launchHome()
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        val rating = dialog<DialogFragment>("RattingDialogFragment")!!
        assertNull(dialog<DialogFragment>("ExitAppDialogFragment"))
        rating.dismiss(); idle()

        ConfigManager.getInstance(activity).setHasRatedApp(true)
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertNull(dialog<DialogFragment>("RattingDialogFragment"))
        val exit = dialog<DialogFragment>("ExitAppDialogFragment")!!.dialog as AlertDialog
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun moreAppsListsNotInstalledAppsAndOpensStore() {
        launchHome()
        // one of the config's apps is installed: it is left out
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.sample.wallpapers" })
        // The wallpapers package is installed before the list opens; two of the config's apps must
        // remain, with Sample Notes at position 1.
        click(R.id.llMoreApp)
        val list = activity.supportFragmentManager.fragments.filterIsInstance<RecommendationListFragment>().single()
        val rv = list.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(2, rv.adapter!!.itemCount)
        // Null if that row is not laid out, which the !! would report.
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Sample Notes", row.findViewById<TextView>(R.id.tvAppName).text.toString())
        row.performClick(); idle()
        assertEquals("market://details?id=com.example.sample.notes", nextStarted()!!.dataString)
        click(R.id.ivBack)
        assertEquals(R.id.homeFragment, AppHost.currentDestination(activity))
    }

    @Test
    fun dailyReminderFromSavedConfigPostsNotification() {
        launchHome()
        val am = app.getSystemService(AlarmManager::class.java)
        // Exactly one alarm must target MyAlarmReceiver; other alarms are allowed.
        val alarm = shadowOf(am).scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == MyAlarmReceiver::class.java.name }
        shadowOf(am).fireAlarm(alarm); idle()
        // Firing the alarm must post the reminder with the title and text from the saved config.
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(111)!!
        assertEquals("New skins are waiting", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Open the app to try today's skins.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
