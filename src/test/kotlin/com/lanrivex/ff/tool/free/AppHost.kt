/*
 * Helpers the tests use to stand in for the device and to watch the app. They register providers
 * and a storage volume, clear static state between tests, drive the main looper against wall-clock
 * time, find the navigation destination and read visible texts. ForwardingProvider sits between
 * Robolectric's resolver and the documents provider so that document queries reach it.
 * AdPlacementsTest calls newProcess before the first test and after each, and registerProviders
 * before each.
 */
package com.lanrivex.ff.tool.free

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.DocumentsProvider
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ads.manager.AdManager
import app.billing.BillingHelper
import app.config.ModEditorManager
import app.config2.ConfigManager
import com.android.externalstorage.ExternalStorageProvider
import com.lanrivex.ff.tools.single.data.AppDatabase
import com.squareup.okhttp.AdmobAppOpenManager
import com.squareup.okhttp.AdxAppOpenManager
import contentserver.ContentServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File
import java.time.Duration

/** What the host (Android) does for the app under Robolectric: providers, the launch, the looper. */
object AppHost {
    /** The content server must run before the Application reads its addresses. */
    fun startServer(): String = ContentServer.start()

    /** Creates the manifest's start-up provider and the system's documents provider over a temp folder. */
    fun registerProviders(): File {
        // AppInitializer keeps itself in the static sInstance; clearing it lets the provider below
        // build a fresh one for this test's Application.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Creating InitializationProvider runs the manifest's start-up initializers, as at app
        // start.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // A temp folder per test run, so documents from earlier runs do not leak in.
        val root = RuntimeEnvironment.getTempDirectory().createIfNotExists("extstorage").toFile()
        // Android/data must exist so that TREE points at a real folder.
        File(root, "Android/data").mkdirs()
        ExternalStorageProvider.rootDir = root
        val info = ProviderInfo().apply {
            authority = ExternalStorageProvider.AUTHORITY
            exported = true
            grantUriPermissions = true
            readPermission = Manifest.permission.MANAGE_DOCUMENTS
            writePermission = Manifest.permission.MANAGE_DOCUMENTS
        }
        // create(info) gives the provider its authority and the MANAGE_DOCUMENTS permissions.
        val docs = Robolectric.buildContentProvider(ExternalStorageProvider::class.java).create(info).get()
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // fwd is attached with the authority alone, without info's permissions.
        val fwd = ForwardingProvider(docs).apply { attachInfo(ctx, ProviderInfo().apply { authority = info.authority }) }
        // From here the resolver sends every call for this authority to fwd.
        ShadowContentResolver.registerProviderInternal(info.authority, fwd)
        // The system's primary storage volume over the same folder (the storage access dialog asks for it).
        shadowOf(ctx.getSystemService(StorageManager::class.java)).addStorageVolume(StorageVolumeBuilder(
            "primary", root, "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build())
        return root
    }

    /**
     * Forgets the singletons (the app's, and lifecycle's view-model factory) that outlive
     * Robolectric's per-test Application, as a new process would.
     */
    fun newProcess() {
        ConfigManager.instance = null
        AdManager.instance = null
        BillingHelper.instance = null
        // Without these, a test that ended with an ad up would leave a flag true, and onStart
        // would then never show again.
        AdmobAppOpenManager.isShowingAd = false
        AdxAppOpenManager.isShowingAd = false
        // Private static fields, reached by reflection; set(null, null) clears a static.
        for ((cls, name) in listOf(ModEditorManager::class.java to "instance", AppDatabase::class.java to "db",
                ViewModelProvider.AndroidViewModelFactory::class.java to "_instance"))
            cls.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper and gives background work real time, until [done] holds or [seconds] pass. */
    fun idleUntil(seconds: Long = 20, done: () -> Boolean): Boolean {
        // The deadline is wall-clock time, while each round moves the looper 200 ms of fake time,
        // so looper time runs ahead of real time.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (done()) return true
            // A real pause so background threads can progress between rounds; with the default 20
            // s, the loop makes roughly a hundred or more rounds.
            Thread.sleep(30)
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // counts.
        return done()
    }

    /** The tree the document picker grants: the primary volume's Android/data. */
    val TREE: Uri = DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:Android/data")

    /** The game, installed with its launcher activity. */
    fun installGame(pm: PackageManager): ComponentName = ComponentName("com.dts.freefireth", "com.dts.freefireth.Main").also {
        shadowOf(pm).addActivityIfNotPresent(it)
        // The MAIN and LAUNCHER filter lets launcher queries find the activity.
        shadowOf(pm).addIntentFilterForActivity(it, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** The launched activity, once the splash has landed on Home. */
    fun home(scenario: ActivityScenario<MainActivity>): MainActivity {
        var a: MainActivity? = null
        // onActivity runs the block on the main thread before returning, so a is set by the next
        // line.
        scenario.onActivity { a = it }
        // Fails the test if Home is not reached within idleUntil's default 20 s.
        assertTrue("reaches Home", idleUntil { currentDestination(a!!) == R.id.homeFragment })
        return a!!
    }

    fun navHost(activity: MainActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    fun currentFragment(activity: MainActivity): Fragment? =
        navHost(activity).childFragmentManager.primaryNavigationFragment

    fun currentDestination(activity: MainActivity): Int? =
        navHost(activity).navController.currentDestination?.id

    /** The texts of the visible text views under [view], in layout order. */
    fun visibleTexts(view: View): List<String> {
        // isShown checks the view and all its ancestors, so a hidden parent drops the whole
        // subtree.
        if (!view.isShown) return emptyList()
        // Blank and null texts are dropped, so a text view shows up only when it has something to
        // read.
        if (view is TextView) return listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // Example: a layout with a TextView "Install" and a GONE TextView "x" gives ["Install"].
        if (view is ViewGroup) return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        return emptyList()
    }

    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        // createBitmap throws on a zero size, so the decor view must already be laid out.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // Resolved against the working directory, which is created if missing.
        val dir = File(System.getProperty("user.dir"), "target/screenshots").apply { mkdirs() }
        // PNG ignores the quality argument; the file is overwritten if it already exists.
        return File(dir, name).also { f -> f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}

/**
 * Robolectric's resolver calls the 5-argument query, which DocumentsProvider makes final and refuses;
 * this provider stands for the authority and forwards to the DocumentsProvider's Bundle query.
 */
class ForwardingProvider(private val docs: DocumentsProvider) : ContentProvider() {
    override fun onCreate() = true
    /**
     * Only the URI and projection go through: selection, arguments and sort order are dropped for
     * an empty Bundle and a null cancellation signal.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
        docs.query(uri, projection, Bundle(), null)
    override fun call(method: String, arg: String?, extras: Bundle?) = docs.call(method, arg, extras)
    override fun openFile(uri: Uri, mode: String) = docs.openFile(uri, mode)
    override fun openAssetFile(uri: Uri, mode: String) = docs.openAssetFile(uri, mode)
    override fun getType(uri: Uri) = docs.getType(uri)
    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException()
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = docs.delete(uri, selection, selectionArgs)
    /**
     * Reports 0 rows changed without reaching docs.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
