/*
 * Recorder is a loopback HTTP proxy in front of the content server that AppHost starts. It logs
 * each path with its Authorization header, can delay zip requests or answer them with 404, and is
 * put in the app's path through two system properties. SkinFlow holds the user's steps through the
 * skin screens (fresh process, launch, categories, skins, detail, download) and keeps the launched
 * scenario for recreate and close. It also has helpers for the installed-skin preference. Call
 * fresh before home, and close after each launch so the next one starts stopped.
 */
package com.lanrivex.ff.tool.free

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.stateapi.StateManager
import com.anjlab.android.iab.v3.BillingProcessor
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertTrue
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/** Sits between the app and the content server for the tool data and its files: records "path header". */
object Recorder {
    /**
     * Server threads append while the test reads, hence a copy-on-write list.
     */
    val seen = CopyOnWriteArrayList<String>()
    /**
     * Volatile so values set on the test thread are seen by the server's handler threads.
     */
    @Volatile var zipDelayMs = 0L
    /** Zips the server does not have (404). */
    @Volatile var missingZips = false
    private var target = ""
    /**
     * Created and started only once, on first use in start(); port 0 lets the system pick a free
     * port.
     */
    private val server by lazy {
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            // Daemon threads do not keep the JVM alive after the tests end.
            executor = Executors.newCachedThreadPool { r -> Thread(r).apply { isDaemon = true } }
            createContext("/") { ex ->
                val path = ex.requestURI.rawPath
                // A request without the header is logged with "null".
                seen += "$path ${ex.requestHeaders.getFirst("Authorization")}"
                // Only zip paths are delayed, before the upstream fetch.
                if (path.endsWith(".zip")) Thread.sleep(zipDelayMs)
                // The leading slash is removed because the path is appended to target.
                val c = URL(target + path.removePrefix("/")).openConnection() as HttpURLConnection
                // HttpURLConnection throws on an error status, so any upstream failure ends as
                // null and then as a 404.
                val body = try { c.inputStream.use { it.readBytes() } } catch (e: IOException) { null }
                // With missingZips set, zip paths get a 404 even when upstream has the file.
                if (body == null || (missingZips && path.endsWith(".zip"))) ex.sendResponseHeaders(404, -1)
                else { ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
                ex.close()
            }
            start()
        }
    }

    /** Starts the content server, then points the tool and file addresses through the recorder. */
    fun start() {
        // target is the content server's base address returned by AppHost.startServer.
        target = AppHost.startServer()
        // Both bases share the recorder's port and differ only by their tool/ and files/ prefixes,
        // which also show in seen.
        val base = "http://127.0.0.1:${server.address.port}/"
        System.setProperty("app.toolBase", base + "tool/")
        System.setProperty("app.contentBase", base + "files/")
    }
}

/** The user's way through the skin screens, with the app's own views. */
object SkinFlow {
    const val TOKEN = "t2-token"
    val app: Context get() = ApplicationProvider.getApplicationContext()

    /** A fresh process: providers, the token the remote config hands out, billing owning nothing. */
    fun fresh(): File {
        // Clears recorder state an earlier test may have left.
        Recorder.seen.clear(); Recorder.zipDelayMs = 0; Recorder.missingZips = false
        StateManager.getInstance().setValueForTest("access_token", TOKEN)
        BillingProcessor.resetForTest()
        AppHost.newProcess()
        // Returns the File that registerProviders hands back.
        return AppHost.registerProviders()
    }

    /**
     * Keeps the scenario so recreate and close can reach it later.
     */
    fun home(): MainActivity = AppHost.home(ActivityScenario.launch(MainActivity::class.java).also { scenario = it })

    private var scenario: ActivityScenario<MainActivity>? = null

    /** A configuration change: the activity and its screens are recreated from their saved state. */
    fun recreate(): MainActivity { scenario!!.recreate(); lateinit var a: MainActivity; scenario!!.onActivity { a = it }; return a }

    /** Closes the app and lets the process lifecycle see it stop (its ON_STOP waits 700 ms). */
    fun close() {
        AppHost.idleUntil(1) { false }                  // what the screen posted for later runs first
        scenario?.close(); scenario = null
        // Idling one second covers the 700 ms delay before ON_STOP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The failure message names the target destination's resource.
     */
    fun waitFor(a: MainActivity, dest: Int) =
        assertTrue("reach " + a.resources.getResourceEntryName(dest), AppHost.idleUntil { AppHost.currentDestination(a) == dest })

    /**
     * Looks the view up in the current fragment; it throws if there is no fragment or no view with
     * that id.
     */
    fun click(a: MainActivity, id: Int) { AppHost.currentFragment(a)!!.requireView().findViewById<View>(id).performClick() }

    fun view(a: MainActivity, id: Int): View = AppHost.currentFragment(a)!!.requireView().findViewById(id)

    /** The rows of the current screen's list, as their visible texts. */
    fun rows(a: MainActivity): List<View> {
        // The current screen must contain recycler_view; only attached children are returned, so
        // rows off screen are missing.
        val rv = view(a, R.id.recycler_view) as RecyclerView
        AppHost.idleUntil { rv.childCount > 0 }
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * first() throws if no visible row contains the title.
     */
    fun row(a: MainActivity, title: String): View = rows(a).first { title in AppHost.visibleTexts(it) }

    fun categories(a: MainActivity) { click(a, R.id.llStartTh); waitFor(a, R.id.categoryListFragment) }

    fun skins(a: MainActivity, category: String = "Bundles") {
        // The category defaults to "Bundles".
        categories(a); row(a, category).performClick(); waitFor(a, R.id.functionFragment)
    }

    fun detail(a: MainActivity, skin: String) { skins(a); row(a, skin).performClick(); waitFor(a, R.id.detailFragment) }

    /**
     * Takes persistable read and write access to AppHost.TREE, as if the user had already granted
     * it.
     */
    fun grant() = app.contentResolver.takePersistableUriPermission(
        AppHost.TREE, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

    /** Detail -> Activate/Deactivate -> download screen, then waits for the download to end. */
    fun download(a: MainActivity, skin: String) {
        detail(a, skin); click(a, R.id.buttonStart); waitFor(a, R.id.downloadFragment)
        // The start button's text changing to "Apply" marks the end of the download.
        assertTrue(AppHost.idleUntil { (view(a, R.id.buttonStart) as android.widget.TextView).text == "Apply" })
    }

    /**
     * Mode 0 is MODE_PRIVATE; the result is null when no skin has been recorded.
     */
    fun installed(): String? = app.getSharedPreferences("FFToolRepository", 0).getString("PREF_INSTALLED_SKIN_ID", null)
    /**
     * commit writes synchronously, so the value is in place before the next step reads it.
     */
    fun setInstalled(ids: String) = app.getSharedPreferences("FFToolRepository", 0).edit().putString("PREF_INSTALLED_SKIN_ID", ids).commit()
}
