/*
 * Robolectric tests check the rules under the skin screens rather than the screens themselves.
 * Each zip test runs once per unpacking route from extractors and checks the folder that route
 * must write into. The installed-id test drives the app through SkinFlow, then reads the stored
 * ids, the restored files and the list marks. The premium test calls
 * AppUtils.showUpgradeDialogIfNeeded directly around changes to the upgrade flag and to ownership.
 */
package com.lanrivex.ff.tool.free

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.billing.BillingHelper
import app.config2.ConfigManager
import app.storage.ZipExtractor
import app.tool.repository.FFToolRepository
import app.util.AppUtils
import com.anjlab.android.iab.v3.BillingProcessor
import com.lanrivex.ff.tool.free.SkinFlow.app
import com.lanrivex.ff.tool.free.SkinFlow.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/** The rules under the skin screens: zip extraction, the installed-id toggle, the premium gate. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SkinRulesTest {
    companion object {
        @JvmStatic @BeforeClass fun server() = Recorder.start()
    }

    private lateinit var storage: File

    @Before fun fresh() { storage = SkinFlow.fresh() }
    @After fun close() = SkinFlow.close()

    /** An archive of (name, text) entries; a name ending in "/" is a folder entry. */
    private fun zip(vararg entries: Pair<String, String?>) = File.createTempFile("skin", ".zip").apply {
        // Writes the entries in the given order; a null text gives an entry with no data, used for
        // folder entries.
        ZipOutputStream(outputStream()).use { z ->
            for ((name, text) in entries) { z.putNextEntry(ZipEntry(name)); text?.let { z.write(it.toByteArray()) }; z.closeEntry() }
        }
    }

    /** Both ways the app unpacks: through the granted tree (API 30+) and on the file system (below 30). */
    private fun extractors(): List<Pair<File, (File) -> Unit>> {
        // Each pair holds the folder a route must write into and the call that unpacks; the tree
        // route targets AppHost.TREE under storage.
        val x = ZipExtractor(app)
        return listOf(
            File(storage, "Android/data") to { z -> x.extractZipToTree(AppHost.TREE, z) },
            File(Environment.getExternalStorageDirectory(), "Android/data") to { z -> x.extractZip(z) })
    }

    @Test fun zipEntriesStayInsideTheDataFolder() {
        // Three escapes: a leading "..", a folder then two ups, and a nested folder then three
        // ups. Each resolves to the folder just above Android/data; for example,
        // com.dts.freefireth/files/../../../ climbs past files, com.dts.freefireth and data.
        val z = zip("../escape1.txt" to "x", "com.dts.freefireth/../../escape2.txt" to "x", "com.dts.freefireth/files/../../../escape3.txt" to "x")
        for ((root, unpack) in extractors()) {
            // Refusing with IOException counts as much as skipping the entry; only what lands on
            // disk is checked.
            try { unpack(z) } catch (refused: IOException) { }
            // Walks from two levels above the root, covering the folder the entries aim at and
            // everything below it.
            val outside = root.parentFile!!.parentFile!!.walk().filter { it.name.startsWith("escape") }.toList()
            assertEquals("$root", emptyList<File>(), outside)
        }
    }

    @Test fun zipFolderLayout() {
        val z = zip("com.dts.freefireth/" to null, "com.dts.freefireth/files/new/" to null,
            "com.dts.freefireth/files/a/b/c.txt" to "deep", "com.dts.freefireth/files/old.txt" to "new")
        for ((root, unpack) in extractors()) {
            val game = File(root, "com.dts.freefireth/files").apply { mkdirs() }
            File(game, "keep.dat").writeText("player data")
            // Longer than the new content, so an overwrite without truncation would leave "new
            // old, longer text" and fail the check below.
            File(game, "old.txt").writeText("the old, longer text")
            unpack(z)
            assertEquals("player data", File(game, "keep.dat").readText())      // the game folder is kept
            assertTrue(File(game, "new").isDirectory)
            assertEquals("deep", File(game, "a/b/c.txt").readText())
            assertEquals("new", File(game, "old.txt").readText())
        }
    }

    private fun back(a: MainActivity, to: Int) { a.onBackPressedDispatcher.onBackPressed(); SkinFlow.waitFor(a, to) }

    @Test fun installedIdToggle() {
        // isSkinInstalled(10) must be false although "10" begins both stored ids, so ids match
        // whole. Downloading the installed Golden King Bundle must then drop 103, leaving "101",
        // and write back its original archive's files.
        SkinFlow.setInstalled("101;103")
        assertFalse(FFToolRepository().isSkinInstalled(10))
        SkinFlow.grant()
        val a = SkinFlow.home()
        SkinFlow.download(a, "Golden King Bundle")                            // installed: puts the original back
        assertEquals("101", SkinFlow.installed())
        ZipFile(File("stubs/content/files/zips/golden_king_bundle_original.zip")).use { zip ->
            for (e in zip.entries()) assertEquals(zip.getInputStream(e).reader().readText(), File(storage, "Android/data/" + e.name).readText())
        }
        back(a, R.id.detailFragment); back(a, R.id.functionFragment)
        assertTrue(SkinFlow.rows(a).none { it.findViewById<View>(R.id.imgStatus).visibility == View.VISIBLE && "Golden King Bundle" in AppHost.visibleTexts(it) })
    }

    @Test fun premiumGate() {
        val a = SkinFlow.home()
        // Asks for the prompt, idles briefly and returns the dialog fragment, or null when none
        // was shown.
        val prompt = {
            AppUtils.showUpgradeDialogIfNeeded(a, a); AppHost.idleUntil(1) { false }
            a.supportFragmentManager.findFragmentByTag("UpgradePremiumDialogFragment") as DialogFragment?
        }
        prompt()!!.dialog!!.findViewById<View>(R.id.ivClose).performClick()  // not premium: shown; close dismisses
        AppHost.idleUntil(1) { false }
        assertNull(a.supportFragmentManager.findFragmentByTag("UpgradePremiumDialogFragment"))
        // instance may still be null; either way no purchase may have started.
        assertNull(BillingHelper.instance?.purchaseListener)
        val box = app.getSharedPreferences("ACCESS_PREFRENCE_XML", 0)
        box.edit().putBoolean("PREF_UPGRADE_SUCCESS", false).commit()            // "don't show again" ticked
        assertNull(prompt())
        // Restored so that the final null prompt comes from ownership alone.
        box.edit().putBoolean("PREF_UPGRADE_SUCCESS", true).commit()
        val billing = BillingHelper.getInstance(a.application)
        // Once the product is owned, the purchase screen must show the premium title without a buy
        // button, and the ad config must have ads switched off.
        BillingProcessor.setOwnedForTest(billing.getPremiumProductId())          // premium: only the test sets it
        SkinFlow.click(a, R.id.llRemoveAds)
        SkinFlow.waitFor(a, R.id.purchaseFragment)
        assertTrue(AppHost.idleUntil { (view(a, R.id.tvDes) as TextView).text == a.getString(R.string.purchase_title_premium) })
        assertEquals(View.GONE, view(a, R.id.textPurchase).visibility)
        assertTrue(a.isEnabled)
        assertFalse(ConfigManager.getInstance(a).adConfig.isAdsEnabled())
        assertNull(prompt())
    }
}
