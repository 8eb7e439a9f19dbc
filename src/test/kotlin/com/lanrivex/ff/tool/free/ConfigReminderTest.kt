/*
 * Checks the ad config under Robolectric. AdLog.parseConfig is run on the sample JSON under
 * stubs/content and on sparse JSON, the result is saved and reloaded through ConfigManager, and
 * the bundled default is checked as the store's fallback. The reminder schedule built from
 * notification_config is then read back from the AlarmManager shadow. The messaging service is
 * driven with an intent and the notification it posts is inspected. Configs are compared through
 * describe, which flattens every field the app reads into one string, so a field lost on a round
 * trip shows up as a text difference.
 */
package com.lanrivex.ff.tool.free

import ads.callbacks.AdLog
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.base.config.AppFlags
import app.config2.AdConfig
import app.config2.ConfigManager
import com.google.firebase.messaging.RemoteMessage
import com.squareup.okhttp.MyAlarmReceiver
import com.squareup.okhttp.MyFirebaseMessagingService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Calendar

/** The ad config parser and store, the bundled default, the reminder schedule and push. */
@RunWith(RobolectricTestRunner::class)
class ConfigReminderTest {
    /**
     * Robolectric gives each test a fresh application, so stored config and alarms start empty;
     * the "nothing stored" check in bundledDefaultConfigServesEveryPlacement depends on that.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val am = app.getSystemService(AlarmManager::class.java)

    /** Every field the app reads from a parsed config, in one comparable text. */
    private fun describe(c: AdConfig): String = buildString {
        // Sections are read with ?. so a config without them still describes; a missing section
        // just drops its line, and the two texts then differ.
        append("v=${c.version} ads=${c.isAdsEnabled} interval=${c.intervalConfig?.interval}\n")
        c.notificationConfig?.run { append("dialog=$enabled|$title|$content|$hour:$minute/$intervalHours\n") }
        (listOfNotNull(c.promo) + (c.promos ?: emptyList())).forEach {
            append("app=${it.title}|${it.appName}|${it.packageName}|${it.shortDescription}|${it.coverUrl}|${it.rating}|${it.ctaAction}|${it.highlight}\n")
        }
        c.update?.run { append("update=$lastVersion|$newFeature|$forceUpdate\n") }
        // toSortedMap fixes the key order, so two configs with the same units but a different map
        // order still give the same text.
        c.adUnits?.toSortedMap()?.forEach { (k, u) ->
            append("$k ${u.first}/${u.next}: " + u.units.joinToString { "${it.network}=${it.adUnit}:${it.isEnabled}" } + "\n")
        }
    }

    /**
     * The path is taken from the working directory, so the tests must run from the module root
     * where stubs/ lives.
     */
    private fun sampleJson() = File(System.getProperty("user.dir"), "stubs/content/ad_config.json").readText()

    @Test
    fun parserReadsEverySectionAndStoreRoundTrips() {
        val parsed = AdLog.parseConfig(JSONObject(sampleJson()))
        assertEquals("sample-1", parsed.version)
        assertTrue(parsed.isAdsEnabled)
        // The sample sets interval 0 while the parser's default, checked below, is 30, so this
        // shows the value is read rather than defaulted.
        assertEquals(0, parsed.intervalConfig.interval)
        parsed.notificationConfig.run { assertEquals(listOf(true, 9, 30, 24), listOf(enabled, hour, minute, intervalHours)) }
        assertEquals("New skins are waiting", parsed.notificationConfig.title)
        assertEquals("com.lanrivex.ff.tool.free", parsed.promo.packageName)
        assertEquals(listOf("1.0", false), listOf(parsed.update.lastVersion, parsed.update.forceUpdate))
        assertEquals(listOf("com.example.sample.launcher", "com.example.sample.wallpapers", "com.example.sample.notes"), parsed.promos.map { it.packageName })
        assertEquals(listOf(4.5f, true), listOf(parsed.promos[0].rating, parsed.promos[0].highlight))
        assertEquals(12, parsed.adUnits.size)
        parsed.adUnits["full_splash"]!!.run {
            assertEquals(listOf(1, 2), listOf(first, next))
            assertEquals(listOf("admob", "adx", "facebook", "applovin", "mopub", "startapp"), units.map { it.network })
        }
        // The sample disables the first banner_list unit; the bare case below shows a unit with no
        // keys comes out enabled, so this value is read from the JSON.
        assertFalse(parsed.adUnits["banner_list"]!!.units[0].isEnabled)

        // missing sections and keys take the parser's defaults
        val bare = AdLog.parseConfig(JSONObject("""{"ads_config":{},"notification_config":{},"ad_units":{"x":{"units":[{}]}}}"""))
        assertEquals(listOf(true, 30), listOf(bare.intervalConfig.enabled, bare.intervalConfig.interval))
        assertEquals(listOf(false, 24), listOf(bare.notificationConfig.enabled, bare.notificationConfig.intervalHours))
        assertEquals(listOf(1, 1, true), bare.adUnits["x"]!!.run { listOf(first, next, units[0].isEnabled) })
        // Without an ads_config section isAdsEnabled is false, so ads stay off until a config
        // turns them on.
        assertFalse(AdLog.parseConfig(JSONObject("{}")).isAdsEnabled)
        // fromJson answers null for text that is not JSON instead of throwing.
        assertNull(AdConfig.fromJson("not json"))

        // what ConfigManager saves reads back the same
        ConfigManager(app).saveAdConfig(parsed)
        // A second ConfigManager instance reads what the first saved, so the comparison covers the
        // stored form.
        assertEquals(describe(parsed), describe(ConfigManager(app).getAdConfig()))
    }

    @Test
    fun bundledDefaultConfigServesEveryPlacement() {
        // loadDefaultConfig returns the bundled text named by AppFlags.Defaults.AD_CONFIG; the !!
        // after fromJson fails the test if that text does not parse.
        val text = AdLog.loadDefaultConfig(app, AppFlags.Defaults.AD_CONFIG)
        val config = AdConfig.fromJson(text)!!
        assertTrue(config.isAdsEnabled)
        // Each placement must have at least one unit that is enabled and has a non-empty id; the
        // key is passed as the assertion message, so a failure names the placement.
        listOf("open_main", "full_splash", "full_item", "full_apply", "full_mod_more", "native_main", "native_category",
            "native_detail", "native_download", "banner_list", "banner_common", "reward_item").forEach { key ->
            assertTrue(key, config.adUnits[key]!!.units.any { it.isEnabled && it.adUnit.isNotEmpty() })
        }
        // with nothing stored, the store answers with the bundled default
        assertEquals(describe(config), describe(ConfigManager(app).getAdConfig()))
    }

    /**
     * Only alarms whose PendingIntent targets MyAlarmReceiver count, so alarms set elsewhere in
     * the app are ignored.
     */
    private fun reminderAlarms() = shadowOf(am).scheduledAlarms.filter {
        shadowOf(it.operation).savedIntent.component?.className == MyAlarmReceiver::class.java.name
    }

    /**
     * Stores a config holding only a version and the given notification_config, then schedules;
     * scheduleNotification is given only the context, so the schedule comes from the store.
     */
    private fun saveAndSchedule(notification: String) {
        val store = ConfigManager(app)
        store.saveAdConfig(AdConfig.fromJson("""{"version":"r","notification_config":$notification}"""))
        store.scheduleNotification(app)
    }

    @Test
    fun reminderScheduleFollowsNotificationConfig() {
        val enabled = """{"enable":true,"title":"T","content":"C","hour":7,"minute":45,"interval_in_hour":12}"""
        saveAndSchedule(enabled)
        // scheduling again replaces the alarm, and the new texts travel with it
        saveAndSchedule("""{"enable":true,"title":"T2","content":"C2","hour":7,"minute":45,"interval_in_hour":12}""")
        // single() fails if the second schedule added an alarm instead of replacing the first.
        val alarm = reminderAlarms().single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // interval_in_hour 12 gives 12 × 3 600 000 = 43 200 000 ms between repeats.
        assertEquals(12 * 3600_000L, alarm.interval)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // DAY_OF_YEAR of the trigger is compared with DAY_OF_YEAR one day from now, so the first
        // trigger must fall on the next calendar day at hour 7, minute 45.
        assertEquals(listOf(tomorrow.get(Calendar.DAY_OF_YEAR), 7, 45), listOf(at.get(Calendar.DAY_OF_YEAR), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        // The title and content of the second save are the ones in the alarm intent, so the
        // replaced alarm carries the newer texts.
        shadowOf(alarm.operation).savedIntent.run { assertEquals(listOf("T2", "C2"), listOf(getStringExtra("title"), getStringExtra("content"))) }

        saveAndSchedule("""{"enable":false,"hour":7,"minute":45}""")
        // With enable false no reminder alarm is left, so switching the reminder off cancels the
        // one set above.
        assertTrue(reminderAlarms().isEmpty())
    }

    @Test
    fun pushMessageWithBodyPostsNotificationThatOpensApp() {
        // The service gets the message as intent extras: a sender, a title and a body.
        val message = Intent().putExtra("from", "sender").putExtra("title", "New skins").putExtra("body", "Ten new bundles today")
        // The intent goes through create and startCommand; the main looper is then idled so any
        // work the service posted runs before the notification is read.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The notification is looked up by id 0 in the NotificationManager shadow.
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertNotNull(n)
        assertEquals("New skins", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Ten new bundles today", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The content intent names MainActivity, so tapping the notification opens the app.
        assertEquals(MainActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
    }
}
