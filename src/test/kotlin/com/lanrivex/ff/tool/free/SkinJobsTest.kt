/*
 * Robolectric tests drive MainActivity through each skin screen in turn. Each test checks what the
 * user sees and the side effects behind it: requests logged by Recorder, SharedPreferences
 * entries, files written under the storage root and persisted Uri grants. One Recorder server
 * serves the whole class. SkinFlow.fresh and SkinFlow.close bracket every test, so each test gets
 * its own storage folder. Screens are identified by destination id through waitFor. Images, ads
 * and downloads arrive later, so they are polled with AppHost.idleUntil instead of being read at
 * once.
 */
package com.lanrivex.ff.tool.free

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.billing.BillingHelper
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.lanrivex.ff.tool.free.SkinFlow.app
import com.lanrivex.ff.tool.free.SkinFlow.click
import com.lanrivex.ff.tool.free.SkinFlow.view
import com.lanrivex.ff.tool.free.SkinFlow.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipFile

/** Category list, function list, skin detail, storage access, download, success, upgrade, purchase. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SkinJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() = Recorder.start()
    }

    /**
     * Root returned by SkinFlow.fresh; downloadAndInstall expects each zip entry under its
     * Android/data subfolder.
     */
    private lateinit var storage: File

    @Before fun fresh() { storage = SkinFlow.fresh() }
    @After fun close() = SkinFlow.close()

    private fun texts(a: MainActivity, id: Int) = AppHost.visibleTexts(view(a, id))
    /**
     * Takes each row's first visible text, so the asserted lists also fix the row order; a row
     * showing no text makes first() throw.
     */
    private fun rowTitles(a: MainActivity) = SkinFlow.rows(a).map { AppHost.visibleTexts(it).first() }
    /**
     * Polls until the view's image has a drawable and returns whether that happened in time, so an
     * image that never loads gives false.
     */
    private fun hasImage(v: View) = AppHost.idleUntil { (v.findViewById<ImageView>(R.id.image)).drawable != null }

    /**
     * Expects the categories sorted by title, the tool data fetched with the token, the raw
     * response kept under PREF_FF_RESPONSE for offline use, and a native ad; Bundles must open the
     * function list while Single Skins opens the mod list.
     */
    @Test fun categoryList() {
        val a = SkinFlow.home()
        SkinFlow.categories(a)
        assertEquals(listOf("Bundles", "Gun Skins", "Single Skins", "Single Weapons"), rowTitles(a))
        assertTrue(hasImage(SkinFlow.row(a, "Gun Skins")))
        assertTrue("tool data with the token", "/tool/data-th.JSON.txt token ${SkinFlow.TOKEN}" in Recorder.seen)
        val offline = app.getSharedPreferences("FFToolRepository", 0).getString("PREF_FF_RESPONSE", "")!!
        assertTrue(offline.contains("Red Dragon Bundle"))
        assertTrue(AppHost.idleUntil { "Sample ad" in texts(a, R.id.nativeView) })
        SkinFlow.row(a, "Bundles").performClick()
        waitFor(a, R.id.functionFragment)
        assertEquals("Bundles", (view(a, R.id.textTitle) as TextView).text)
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, R.id.categoryListFragment)
        SkinFlow.row(a, "Single Skins").performClick()
        waitFor(a, R.id.modListFragment)
    }

    @Test fun functionList() {
        // Ids are kept as text; with "103" stored, the only marked row must be Golden King Bundle,
        // so the test relies on that bundle having id 103.
        SkinFlow.setInstalled("103")
        val a = SkinFlow.home()
        SkinFlow.skins(a)
        assertEquals(listOf("Blue Ocean Bundle", "Golden King Bundle", "Red Dragon Bundle"), rowTitles(a))
        val marked = SkinFlow.rows(a).filter { it.findViewById<View>(R.id.imgStatus).visibility == View.VISIBLE }
        assertEquals(listOf("Golden King Bundle"), marked.map { AppHost.visibleTexts(it).first() })
        // Waits for at least one child in the banner container, that is, an attached banner.
        assertTrue(AppHost.idleUntil { (view(a, R.id.banner) as android.view.ViewGroup).childCount > 0 })
        SkinFlow.row(a, "Red Dragon Bundle").performClick()
        waitFor(a, R.id.detailFragment)
        assertEquals("Red Dragon Bundle", (view(a, R.id.title) as TextView).text)
    }

    /**
     * An installed skin offers Deactivate. The first tap, made without storage access, must raise
     * a dialog; after SkinFlow.grant the same tap must open the download screen.
     */
    @Test fun skinDetail() {
        SkinFlow.setInstalled("103")
        val a = SkinFlow.home()
        SkinFlow.detail(a, "Golden King Bundle")
        assertEquals("Golden King Bundle", (view(a, R.id.title) as TextView).text)
        assertEquals("Golden King Bundle for the bundle category.", (view(a, R.id.des) as TextView).text)
        assertTrue((view(a, R.id.fullDes) as TextView).text.startsWith("Activate Golden King Bundle"))
        assertTrue(hasImage(AppHost.currentFragment(a)!!.requireView()))
        assertEquals("Deactivate", (view(a, R.id.buttonStart) as TextView).text)
        click(a, R.id.buttonStart)                      // no storage access yet: the app asks for it
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(ask.isShowing)
        ask.dismiss()
        SkinFlow.grant()
        click(a, R.id.buttonStart)
        waitFor(a, R.id.downloadFragment)
        assertEquals("Golden King Bundle", (view(a, R.id.title) as TextView).text)
        AppHost.idleUntil { (view(a, R.id.buttonStart) as TextView).text == "Apply" }
    }

    /**
     * The negative button on the storage dialog leaves the detail screen. The positive one
     * launches the tree picker, whose chosen folder must be kept with read and write access before
     * downloading starts.
     */
    @Test fun storageAccess() {
        val a = SkinFlow.home()
        SkinFlow.detail(a, "Blue Ocean Bundle")
        click(a, R.id.buttonStart)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor(a, R.id.functionFragment)                // cancelling backs out
        SkinFlow.row(a, "Blue Ocean Bundle").performClick()
        waitFor(a, R.id.detailFragment)
        click(a, R.id.buttonStart)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The condition never holds, so this only runs the looper for the whole limit, letting the
        // picker launch posted by the button happen.
        AppHost.idleUntil(2) { false }
        val picker = shadowOf(a).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        // Answers the picker as the system would: RESULT_OK, with AppHost.TREE as the chosen
        // folder.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(AppHost.TREE))
        waitFor(a, R.id.downloadFragment)
        val kept = app.contentResolver.persistedUriPermissions.single()
        assertEquals(AppHost.TREE, kept.uri)
        assertTrue(kept.isReadPermission && kept.isWritePermission)
        AppHost.idleUntil { (view(a, R.id.buttonStart) as TextView).text == "Apply" }
    }

    /**
     * A 1500 ms zip delay keeps the download running long enough to see the progress bar, the
     * disabled button and the ignored back press. Afterwards every archive entry must be on disk
     * byte for byte, and Apply must lead to the success screen.
     */
    @Test fun downloadAndInstall() {
        SkinFlow.grant()
        Recorder.zipDelayMs = 1500
        val a = SkinFlow.home()
        SkinFlow.detail(a, "Blue Ocean Bundle")
        click(a, R.id.buttonStart)
        waitFor(a, R.id.downloadFragment)
        assertEquals(View.VISIBLE, view(a, R.id.progressBar).visibility)
        assertFalse(view(a, R.id.buttonStart).isEnabled)
        a.onBackPressedDispatcher.onBackPressed()   // blocked while the download runs
        assertEquals(R.id.downloadFragment, AppHost.currentDestination(a))
        assertTrue(AppHost.idleUntil { (view(a, R.id.buttonStart) as TextView).text == "Apply" })
        assertTrue("zip with the token", "/files/zips/blue_ocean_bundle.zip token ${SkinFlow.TOKEN}" in Recorder.seen)
        // Expected bytes come from the archive under stubs/content whose path matches the
        // requested /files/zips/blue_ocean_bundle.zip.
        ZipFile(File("stubs/content/files/zips/blue_ocean_bundle.zip")).use { zip ->
            for (e in zip.entries()) {
                val written = File(storage, "Android/data/" + e.name)
                // Byte arrays compare by identity, so both sides become lists for content
                // equality; the entry name labels a mismatch.
                assertEquals(e.name, zip.getInputStream(e).readBytes().toList(), written.readBytes().toList())
            }
        }
        // Nothing was installed before, so the stored ids go from "" to "102".
        assertEquals("102", SkinFlow.installed())
        assertEquals(View.GONE, view(a, R.id.progressBar).visibility)
        click(a, R.id.buttonStart)
        waitFor(a, R.id.successFragment)
    }

    /**
     * With missingZips set, the download must end back in its starting state with no installed id.
     * Clearing the flag and tapping again must then succeed, so a failure leaves nothing that
     * blocks a retry.
     */
    @Test fun failedDownloadIsNotReportedAsDone() {
        SkinFlow.grant()
        Recorder.missingZips = true
        val a = SkinFlow.home()
        SkinFlow.detail(a, "Blue Ocean Bundle")
        click(a, R.id.buttonStart)
        waitFor(a, R.id.downloadFragment)
        assertTrue(AppHost.idleUntil { view(a, R.id.buttonStart).isEnabled })
        assertEquals("Activate", (view(a, R.id.buttonStart) as TextView).text)
        assertEquals(View.GONE, view(a, R.id.progressBar).visibility)
        assertEquals("", SkinFlow.installed())
        // a tap tries again
        Recorder.missingZips = false
        click(a, R.id.buttonStart)
        assertTrue(AppHost.idleUntil { (view(a, R.id.buttonStart) as TextView).text == "Apply" })
        assertEquals("102", SkinFlow.installed())
    }

    /**
     * If recreating the screen ran the activation again, the toggle checked in installedIdToggle
     * would remove 102; the last assertion guards that.
     */
    @Test fun recreatedDownloadScreenKeepsTheActivation() {
        SkinFlow.grant()
        SkinFlow.download(SkinFlow.home(), "Blue Ocean Bundle")
        val a = SkinFlow.recreate()
        AppHost.idleUntil(2) { false }
        assertEquals(R.id.downloadFragment, AppHost.currentDestination(a))
        assertEquals("102", SkinFlow.installed())
    }

    /**
     * Grants access, downloads Blue Ocean Bundle and taps Apply, leaving the activity on the
     * success screen.
     */
    private fun success(): MainActivity {
        SkinFlow.grant()
        val a = SkinFlow.home()
        SkinFlow.download(a, "Blue Ocean Bundle")
        click(a, R.id.buttonStart)
        waitFor(a, R.id.successFragment)
        return a
    }

    private fun upgradePrompt(a: MainActivity): DialogFragment? =
        a.supportFragmentManager.findFragmentByTag("UpgradePremiumDialogFragment") as DialogFragment?

    @Test fun successScreen() {
        // Open Game stays hidden until the user rates. The third star gives the four-star toast,
        // records has_rate_app and reveals Open Game; the fifth star opens the app's store page.
        val a = success()
        assertTrue(AppHost.idleUntil { texts(a, R.id.recommendationLayout).isNotEmpty() })
        assertTrue(AppHost.idleUntil { upgradePrompt(a)?.dialog?.isShowing == true })
        assertEquals(View.GONE, view(a, R.id.buttonOpenGame).visibility)
        val stars = view(a, R.id.adv_rate_star_container) as android.view.ViewGroup
        stars.getChildAt(2).performClick()
        assertEquals(a.getString(R.string.finish_4_star_message), ShadowToast.getTextOfLatestToast())
        assertTrue(app.getSharedPreferences("ConfigManager", 0).getBoolean("has_rate_app", false))
        assertEquals(View.VISIBLE, view(a, R.id.buttonOpenGame).visibility)
        stars.getChildAt(4).performClick()
        assertEquals("market://details?id=${a.packageName}", shadowOf(a).nextStartedActivity.dataString)
        // Registers the game with the package manager so Open Game has a launch target; the tap
        // must start the returned component.
        val game = AppHost.installGame(a.packageManager)
        click(a, R.id.buttonOpenGame)
        assertEquals(game, shadowOf(a).nextStartedActivity.component)
        click(a, R.id.tvModeMore)
        waitFor(a, R.id.categoryListFragment)
    }

    @Test fun upgradePrompt() {
        // PREF_UPGRADE_SUCCESS is read with default true, so only a real write of false passes. No
        // purchase listener exists before OK; after OK the prompt must be gone, a listener set and
        // isEnabled false.
        val a = success()
        assertTrue(AppHost.idleUntil { upgradePrompt(a)?.dialog?.isShowing == true })
        val dialog = upgradePrompt(a)!!.dialog!!
        dialog.findViewById<CheckBox>(R.id.checkbox).performClick()
        assertFalse(app.getSharedPreferences("ACCESS_PREFRENCE_XML", 0).getBoolean("PREF_UPGRADE_SUCCESS", true))
        assertNull(BillingHelper.getInstance(a.application).purchaseListener)
        dialog.findViewById<View>(R.id.btnOk).performClick()
        AppHost.idleUntil(2) { false }
        assertNull(upgradePrompt(a))
        assertNotNull("purchase started", BillingHelper.getInstance(a.application).purchaseListener)
        assertFalse(a.isEnabled)
    }

    @Test fun removeAdsPurchase() {
        val a = SkinFlow.home()
        val product = BillingHelper.getInstance(a.application).getPremiumProductId()
        // Registers a price for the premium product id so the purchase screen can show it as
        // "$1.99".
        BillingProcessor.registerSkuDetailsForTest(SkuDetails(product, "$1.99"))
        click(a, R.id.llRemoveAds)
        waitFor(a, R.id.purchaseFragment)
        assertTrue(AppHost.idleUntil { (view(a, R.id.textPrice) as TextView).text == "$1.99" })
        assertEquals(View.VISIBLE, view(a, R.id.textPurchase).visibility)
        assertEquals(a.getString(R.string.purchase_title_non_premium), (view(a, R.id.tvDes) as TextView).text)
        // The purchase only starts here; nothing completes it, so the description keeps the
        // non-premium title.
        click(a, R.id.textPurchase)
        AppHost.idleUntil(2) { false }
        assertNotNull("bought through billing", BillingHelper.getInstance(a.application).purchaseListener)
        assertEquals(a.getString(R.string.purchase_title_non_premium), (view(a, R.id.tvDes) as TextView).text)
        assertFalse(a.isEnabled)
    }
}
