/*
 * Starts the shared content server once for the class, registers the app's providers and launches
 * MainActivity through ActivityScenario. It then runs the main looper until navigation reaches the
 * home fragment. Only after that does it print the destination's resource name, each visible text
 * and the screenshot path, and assert the destination.
 */
package com.lanrivex.ff.tool.free

import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start: launches the app as Android does, lets the splash finish, prints the screen it reaches. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    companion object {
        @JvmStatic @BeforeClass fun server() { AppHost.startServer() }
    }

    @Test
    fun start() {
        AppHost.registerProviders()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                AppHost.idleUntil { AppHost.currentDestination(activity) == R.id.homeFragment }
                println("SCREEN " + activity.resources.getResourceEntryName(AppHost.currentDestination(activity) ?: 0))
                AppHost.visibleTexts(activity.window.decorView).forEach { println("  $it") }
                println("SCREENSHOT " + AppHost.screenshot(activity, "start.png"))
                assertEquals(R.id.homeFragment, AppHost.currentDestination(activity))
            }
        }
        // ON_STOP of the process lifecycle comes 700 ms after the activity stops.
        AppHost.idleUntil(1) { false }
    }
}
