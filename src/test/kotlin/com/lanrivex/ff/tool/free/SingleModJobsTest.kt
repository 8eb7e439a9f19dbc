/*
 * Drives the single-mod screens the way a user does, with a Robolectric MainActivity fed by the
 * test content server. Each test starts from fresh process state and runs inside launch. Helpers
 * click real views and wait on the main looper to move from Home to start, a category, the mod
 * detail and the apply screen. Each test then checks destinations, texts, stored rows, rewritten
 * files and interstitial timing. Interstitials are checked through lastShow: a test zeroes it
 * before the tap that should show one, and a non-zero value afterwards means it was shown and
 * dismissed. The storage step confirms the dialog and answers the document picker with
 * AppHost.TREE.
 */
package com.lanrivex.ff.tool.free

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import ads.manager.AdManager
import app.home.list.CategoryAdapter
import app.navigation.viewmodel.ModViewModel
import app.skin.install.ApplyModFragmentArgs
import com.lanrivex.ff.tools.single.data.AppDatabase
import com.lanrivex.ff.tools.single.data.LocalData
import com.lanrivex.ff.tools.single.ui.fragments.ModDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.Executors

/** The single-mod screens, reached from the launch through Home -> start -> a single category. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SingleModJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { AppHost.startServer() }
    }

    /**
     * Runs before every test, so no singleton state carries from one test to the next.
     */
    @Before fun forgetSingletons() = AppHost.newProcess()

    private fun dest(a: MainActivity) = AppHost.currentDestination(a)
    /**
     * Holds the activity of the running launch so a failed wait can report the screen and texts it
     * was stuck on.
     */
    private var cur: MainActivity? = null
    /**
     * When idleUntil gives up, the message lists the current destination's resource name and all
     * visible texts, which makes a timeout readable.
     */
    private fun waitFor(cond: () -> Boolean) =
        assertTrue("stuck at " + cur?.let { a -> dest(a)?.let { a.resources.getResourceEntryName(it) } + " " + texts(a.window.decorView) },
            AppHost.idleUntil(done = cond))
    private fun texts(v: View) = AppHost.visibleTexts(v)
    /** The last interstitial's dismissal time; zeroed so the minimum interval lets the next one show. */
    private var lastShow: Long
        get() = AdManager.instance.interstitialPreloader.lastDismissTime
        set(v) { AdManager.instance.interstitialPreloader.lastDismissTime = v }

    /**
     * Waits up to 5 for the text to appear, then clicks the first attached child whose texts
     * contain it; first() throws if no row on screen holds the text.
     */
    private fun tap(rv: RecyclerView, text: String) {
        AppHost.idleUntil(5) { text in texts(rv) }
        val pos = (0 until rv.childCount).first { text in texts(rv.getChildAt(it)) }
        rv.getChildAt(pos).performClick()
    }

    private fun launch(block: (MainActivity) -> Unit) {
        // A test that closed its activity without idling past 700 ms leaves the process lifecycle
        // RESUMED; send the pause and stop that its lost delayed runnable would have sent.
        for (step in listOf("dispatchPauseIfNeeded", "dispatchStopIfNeeded"))
            // The two dispatchers are internal to the lifecycle-process library, so they are
            // looked up by name with its module suffix; both do nothing if the owner is already
            // paused or stopped.
            ProcessLifecycleOwner::class.java.getMethod("$step\$lifecycle_process_release").invoke(ProcessLifecycleOwner.get())
        AppHost.registerProviders()
        try {
            // onActivity runs block on the main thread with the activity, and use closes the
            // scenario even if block throws.
            ActivityScenario.launch(MainActivity::class.java).use { sc -> sc.onActivity { cur = it; block(it) } }
        } finally {
            AppHost.idleUntil(1) { false }   // lets ProcessLifecycleOwner stop before the next test
        }
    }

    /** Home -> start -> the category with [code], tapped as a user does. */
    private fun openModList(a: MainActivity, code: String): RecyclerView {
        waitFor { dest(a) == R.id.homeFragment }
        a.findViewById<View>(R.id.llStartTh).performClick()
        // Categories load asynchronously, so the adapter must hold items before the code is looked
        // up.
        waitFor { (a.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        val categories = a.findViewById<RecyclerView>(R.id.recycler_view)
        // A missing code gives -1; no view holder then ever appears for it, and the wait below
        // fails with "stuck at".
        val pos = (categories.adapter as CategoryAdapter).currentList.indexOfFirst { it.code == code }
        // The row may be off screen; scrolling and then waiting for its view holder makes the
        // click land on a bound row.
        categories.scrollToPosition(pos)
        waitFor { categories.findViewHolderForAdapterPosition(pos) != null }
        categories.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        waitFor { dest(a) == R.id.modListFragment }
        // The mod list is returned only after it shows at least one child.
        return a.findViewById<RecyclerView>(R.id.recyclerView).also { rv -> waitFor { rv.childCount > 0 } }
    }

    private fun openModDetail(a: MainActivity, mod: String): ModDetailFragment {
        // The detail is always reached through the single_weapon category.
        tap(openModList(a, "single_weapon"), mod)
        waitFor { dest(a) == R.id.modDetailFragment }
        return AppHost.currentFragment(a) as ModDetailFragment
    }

    /**
     * binding!! requires the fragment's view to still exist.
     */
    private fun grid(f: ModDetailFragment) = f.binding!!.list

    /** Mod detail of AK 47 -> the free "Blue Flame" skin -> the apply screen. */
    private fun openApply(a: MainActivity) {
        tap(grid(openModDetail(a, "Ak 47")), "Ak 47 Blue Flame")
        waitFor { dest(a) == R.id.applyModFragment }
    }

    /** The apply button, the storage dialog's OK, and the tree the document picker returns. */
    private fun applyWithStorageAccess(a: MainActivity, landsOn: Int? = R.id.applyCompletedFragment) {
        // The status view is the apply button; clicking it opens the AlertDialog whose OK is
        // pressed next.
        a.findViewById<View>(R.id.status).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling lets the document picker start after OK before it is looked up.
        AppHost.idleUntil(1) { false }
        val picker = shadowOf(a).peekNextStartedActivityForResult()
        // Delivers AppHost.TREE as the picker's result, as if the user chose that tree.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(AppHost.TREE))
        // With landsOn null the caller waits for its own end state, as the failed-download test
        // does.
        if (landsOn != null) waitFor { dest(a) == landsOn }
    }

    @Test
    fun everySecondStartShowsTheFirstPromoInASheet() = launch { a ->
        val list = openModList(a, "single_skin")
        val sheetTag = "SingleRecommendationBottomSheetFragment"
        // Before any return from a detail no sheet is present.
        assertNull(a.supportFragmentManager.findFragmentByTag(sheetTag))
        tap(list, "Hoodie")
        waitFor { dest(a) == R.id.modDetailFragment }
        // Going back from the detail to the list is what brings up the sheet.
        a.onBackPressedDispatcher.onBackPressed()
        waitFor { a.supportFragmentManager.findFragmentByTag(sheetTag) != null }
        val sheet = a.supportFragmentManager.findFragmentByTag(sheetTag) as DialogFragment
        val view = sheet.requireView()
        // Idling 2 lets the sheet bind its promo before its texts are read.
        AppHost.idleUntil(2) { false }
        assertEquals("Sample Launcher", view.findViewById<TextView>(R.id.tvAppName).text.toString())
        view.findViewById<View>(R.id.btnInstall).performClick()
        assertEquals("market://details?id=com.example.sample.launcher", shadowOf(a).nextStartedActivity.dataString)
        view.findViewById<View>(R.id.ivClose).performClick()
        waitFor { a.supportFragmentManager.findFragmentByTag(sheetTag) == null }
    }

    @Test
    fun singleWeaponListShowsWeaponsAndOpensTheModDetail() = launch { a ->
        val list = openModList(a, "single_weapon")
        val shown = texts(a.window.decorView)
        assertTrue(shown.containsAll(listOf("Weapons", "Ak 47", "Mp40")))
        val banner = a.findViewById<android.view.ViewGroup>(R.id.flBanner)
        // A shown flBanner holding a child means a banner was placed in it.
        assertTrue(banner.isShown && banner.childCount > 0)
        lastShow = 0
        // The Mp40 tap must pass through the full_item interstitial on its way to the detail.
        tap(list, "Mp40")
        waitFor { dest(a) == R.id.modDetailFragment }
        assertTrue("full_item shown", lastShow > 0)
        // The mod is passed by its name "mp40", lower case although the row reads "Mp40".
        assertEquals("mp40", (AppHost.currentFragment(a) as ModDetailFragment).navArgs.modItem.name)
    }

    @Test
    fun modDetailHeaderGridSearchPickerAndApply() = launch { a ->
        val f = openModDetail(a, "Ak 47")
        val rv = grid(f)
        // The detail opens with the mod's default skin selected.
        assertEquals("ak_47_default", f.selectedSkin?.preview)
        waitFor { f.binding!!.selectedSkinImage.drawable != null }
        // The grid leaves out the selected skin and has an "Ad" cell between the other skins.
        waitFor { texts(rv) == listOf("Ak 47 Dragon Fire", "Ad", "Ak 47 Blue Flame") }
        val search = a.findViewById<EditText>(R.id.edittext)
        search.setText("blue")
        // The lowercase query "blue" still finds "Ak 47 Blue Flame" and hides the rest, including
        // the Ad cell.
        waitFor { texts(rv) == listOf("Ak 47 Blue Flame") }
        // Clearing the query restores the grid before the picker sheet is used.
        search.setText("")
        a.findViewById<View>(R.id.ivEdit).performClick()
        waitFor { f.childFragmentManager.findFragmentByTag("SelectSkinBottomSheetFragment")?.view != null }
        val sheet = f.childFragmentManager.findFragmentByTag("SelectSkinBottomSheetFragment")!!
        tap(sheet.requireView().findViewById(R.id.recyclerView), "Ak 47 Dragon Fire")
        // After Dragon Fire is picked it leaves the grid and the default skin returns to it.
        waitFor { texts(rv) == listOf("Ak 47 Blue Flame", "Ak 47 Default") }
        assertEquals("ak_47_dragon_fire", f.selectedSkin?.preview)
        lastShow = 0
        tap(rv, "Ak 47 Blue Flame")
        waitFor { dest(a) == R.id.applyModFragment }
        assertTrue("full_apply shown", lastShow > 0)
        // The apply arguments carry the mod, the selected skin as the original and the tapped skin
        // as the destination.
        val args = ApplyModFragmentArgs.fromBundle(AppHost.currentFragment(a)!!.requireArguments())
        assertEquals(listOf("ak_47", "ak_47_dragon_fire", "ak_47_blue_flame"),
            listOf(args.modItem.name, args.originalSkin.preview, args.destinationSkin.preview))
    }

    @Test
    fun rewardedAdUnlocksALockedSkin() = launch { a ->
        val f = openModDetail(a, "Ak 47")
        // Both must be ready before the locked skin is tapped: a loaded reward_item ad and the
        // locked previews list.
        waitFor { AdManager.instance.isLoaded("reward_item") && f.rewardViewModel.previews.value != null }
        val dialogTag = "RewardInfoDialogFragment"
        fun openDialog(): View {
            tap(grid(f), "Ak 47 Dragon Fire")
            waitFor { (a.supportFragmentManager.findFragmentByTag(dialogTag) as DialogFragment?)?.view != null }
            return a.supportFragmentManager.findFragmentByTag(dialogTag)!!.requireView()
        }
        // Closing the dialog keeps the detail screen and leaves Dragon Fire locked.
        openDialog().findViewById<View>(R.id.tvClose).performClick()
        waitFor { a.supportFragmentManager.findFragmentByTag(dialogTag) == null }
        assertEquals(R.id.modDetailFragment, dest(a))
        assertTrue("ak_47_dragon_fire" in f.rewardViewModel.previews.value!!)
        // OK leads to the apply screen with the locked skin as the destination.
        openDialog().findViewById<View>(R.id.btnOk).performClick()
        waitFor { dest(a) == R.id.applyModFragment }
        assertEquals("ak_47_dragon_fire", ApplyModFragmentArgs.fromBundle(AppHost.currentFragment(a)!!.requireArguments()).destinationSkin.preview)
        // After the reward only hoodie_night_wolf stays locked; up to 5 is allowed because the
        // list may update after the navigation.
        AppHost.idleUntil(5) { f.rewardViewModel.previews.value == listOf("hoodie_night_wolf") }
        assertEquals(listOf("hoodie_night_wolf"), f.rewardViewModel.previews.value)
    }

    @Test
    fun applyRecordsTheSwapAndRewritesTheFiles() = launch { a ->
        openApply(a)
        assertTrue(texts(a.window.decorView).containsAll(listOf("Ak 47 Default", "Ak 47", "Ak 47 Blue Flame")))
        applyWithStorageAccess(a)
        // The database is queried on a separate thread and get() blocks until the rows arrive;
        // single() requires exactly one record.
        val row = Executors.newSingleThreadExecutor().submit<List<LocalData>> { AppDatabase.getInstance(a).skinDao().getAll() }.get().single()
        assertEquals(listOf("com.dts.freefireth", "ak_47", "gun_skin"), listOf(row.packageName, row.weaponName, row.type))
        // The stored original and destination skins hold their mesh names as quoted strings.
        assertTrue(row.originalSkin.contains("\"wp_ak47_mesh\"") && row.destinationSkin.contains("\"wp_ak47_blueflame_mesh\""))
        // The rewritten weapons file is under the app's external "download" files directory.
        val bytes = File(a.getExternalFilesDir("download"), "ff/weapons_ff").readBytes()
        val text = String(bytes, Charsets.ISO_8859_1)
        for (name in listOf("wp_ak47_blueflame_mesh", "wp_ak47_blueflame_tex", "wp_ak47_blueflame_back", "fx_ak47_blue", "wp_mp40_mesh"))
            // A name followed by a zero byte is a complete entry; this covers the new Blue Flame
            // names and an untouched one, wp_mp40_mesh.
            assertTrue(name, text.contains(name + "\u0000"))
        // The old mesh name no longer appears as a complete entry.
        assertFalse(text.contains("wp_ak47_mesh\u0000"))
        // Bytes 8 to 11 hold the file length as a big-endian int, and it must match the rewritten
        // size.
        assertEquals(bytes.size, java.nio.ByteBuffer.wrap(bytes, 8, 4).int)
    }

    @Test
    fun aFailedDownloadOfTheGameFilesAppliesNothing() = launch { a ->
        openApply(a)
        // The activity-scoped ModViewModel is shared with the apply screen, so changing the URL
        // here makes it download from a path that does not exist.
        ViewModelProvider(a)[ModViewModel::class.java].mods.value!!.defaultFileUrl += ".missing"
        applyWithStorageAccess(a, landsOn = null)
        // The button becoming clickable again marks the end of the failed attempt.
        waitFor { a.findViewById<View>(R.id.status)?.isClickable == true }
        assertEquals(R.id.applyModFragment, dest(a))
        // The progress view is hidden again, and the empty table shows that nothing was recorded.
        assertEquals(View.GONE, a.findViewById<View>(R.id.progress).visibility)
        assertTrue(Executors.newSingleThreadExecutor().submit<List<LocalData>> { AppDatabase.getInstance(a).skinDao().getAll() }.get().isEmpty())
    }

    @Test
    fun applyCompletedRatesOpensTheGameAndGoesBackToTheList() = launch { a ->
        val game = AppHost.installGame(a.packageManager)
        openApply(a)
        applyWithStorageAccess(a)
        val stars = a.findViewById<android.view.ViewGroup>(R.id.adv_rate_star_container)
        // The action row stays hidden until a rating is given.
        assertFalse(a.findViewById<View>(R.id.llAction).isShown)
        // Child 3 is the fourth star, which only shows the rate message toast.
        stars.getChildAt(3).performClick()
        assertEquals(a.getString(R.string.rate_message_), ShadowToast.getTextOfLatestToast())
        // The fifth star stores has_rate_app and opens the app's own market page; the idle lets
        // that launch happen.
        stars.getChildAt(4).performClick()
        AppHost.idleUntil(1) { false }
        val prefs = a.getSharedPreferences("ConfigManager", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("has_rate_app", false))
        assertEquals("market://details?id=${a.packageName}", shadowOf(a).nextStartedActivity.dataString)
        assertTrue(a.findViewById<View>(R.id.llAction).isShown)
        a.findViewById<View>(R.id.buttonOpenGame).performClick()
        assertEquals(game, shadowOf(a).nextStartedActivity.component)
        lastShow = 0
        // The title returns to the mod list through the full_mod_more interstitial.
        a.findViewById<View>(R.id.textTitle).performClick()
        waitFor { dest(a) == R.id.modListFragment }
        assertTrue("full_mod_more shown", lastShow > 0)
    }
}
