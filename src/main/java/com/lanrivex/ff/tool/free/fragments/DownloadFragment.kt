/*
 * Downloads the file for one skin chosen through navigation arguments and keeps the installed-skin
 * record in shared preferences in step with it. Opening the view simulates a tap, which calls
 * downloadSkin. With storage access, downloadSkin shows progress, runs DownloadRunnable on its own
 * background thread and toggles the skin's installed mark at once. Without access, it only
 * remembers the request in pendingApply for the permission callbacks to replay. The completion and
 * failure callbacks move downloadState on, and once it is false the next tap shows an interstitial
 * followed by OpenSuccessRunnable.
 */
package com.lanrivex.ff.tool.free.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import com.adkit.app.analytics.AnalyticsLogger
import ads.manager.AdManager
import app.analytics.events.EventLogger
import app.home.BackPressCallback
import app.home.NavFragment
import app.storage.DownloadController
import app.storage.StoragePermissionHelper
import app.tool.repository.FFToolRepository
import app.ui.actions.DetailFragmentArgs
import app.ui.actions.DownloadProgressHandler
import app.ui.actions.DownloadRunnable
import app.ui.actions.OpenSuccessRunnable
import app.ui.actions.ResetDownloadButtonRunnable
import app.util.AppUtils
import com.lanrivex.ff.tool.free.R
import com.lanrivex.ff.tool.free.data.model.FFSkinModel
import com.squareup.okhttp.TemplateView
import java.util.HashMap
import java.util.concurrent.Executors

class DownloadFragment : NavFragment(R.layout.fragment_download), View.OnClickListener {

    private val navArgs: DetailFragmentArgs by navArgs()
    val skinModel: FFSkinModel by lazy { navArgs.skinModel }


    private val permissionHelper by lazy { StoragePermissionHelper(this) }
    private val installedSkinStore = FFToolRepository()

    /**
     * Holds the apply flag of a request made without storage access, so a later permission or
     * activity result can call downloadSkin with it again; it is cleared once a download actually
     * starts.
     */
    private var pendingApply: Boolean? = null
    /**
     * null means not started, true means running, false means finished. onClick and handleBack
     * branch on these three values.
     */
    private var downloadState: Boolean? = null
    val nativeView by AppUtils.viewIdProperty<TemplateView>(this, R.id.nativeView)

    /**
     * Built on first access, with a DownloadProgressHandler for this fragment set as its progress
     * listener.
     */
    val downloadController by lazy {
        DownloadController(this).apply {
            progressListener = DownloadProgressHandler(this@DownloadFragment)
        }
    }


    /**
     * Same replay as in onRequestPermissionsResult, for access that comes back through an activity
     * result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        permissionHelper.onActivityResult(resultCode, data) {
            pendingApply?.let { downloadSkin(it) }
        }
    }

    /**
     * When apply is true the skin file is fetched, otherwise the original file; onClick passes
     * true only when the skin is not marked installed.
     */
    private fun downloadSkin(apply: Boolean) {
        val permission = permissionHelper.hasAccess()

        val name = if (apply) skinModel.getSkinFileName() else skinModel.getOriginalFileName()

        val url = if (apply) skinModel.getSkinDownloadUrl() else skinModel.getOriginalDownloadUrl()
        pendingApply = apply

        if (permission) {
            downloadState = true
            val treeUri: Uri? = permissionHelper.treeUri
            showProgress()

            // shutdown lets the queued DownloadRunnable finish and only stops the executor from
            // taking new work, so each call gets its own short-lived thread.
            Executors.newSingleThreadExecutor()
                .apply { execute(DownloadRunnable(this@DownloadFragment, treeUri, name, url)) }
                .shutdown()

            // downloadState stays true until onDownloadComplete or onDownloadFailed.
            pendingApply = null
            // The installed mark is toggled when the download starts, not when it ends, and
            // onDownloadFailed toggles it back. Ids are stored joined by semicolons, so stored ids
            // 3 and 7 plus a new 9 are written as "3;7;9".
            if (!isSkinInstalled()) {// đang chưa có
                val idSkin = skinModel.id
                val updatedIds = installedSkinStore.getInstalledSkinIds().toMutableList()
                if (!updatedIds.contains(idSkin)) {
                    updatedIds.add(idSkin)
                    val update = updatedIds.joinToString(separator = ";")
                    installedSkinStore.prefs.edit()
                        .putString("PREF_INSTALLED_SKIN_ID", update)
                        .apply()
                }
            } else {
                // Removing the id clears the installed mark while the original file downloads; if
                // the id is already absent, the preference is not rewritten.
                val idSkin = skinModel.id
                val updatedIds = installedSkinStore.getInstalledSkinIds().toMutableList()
                if (updatedIds.contains(idSkin)) {
                    updatedIds.remove(idSkin)
                    val update = updatedIds.joinToString(separator = ";")
                    installedSkinStore.prefs.edit()
                        .putString("PREF_INSTALLED_SKIN_ID", update)
                        .apply()
                }
            }
        }
    }

    private fun isSkinInstalled() =
        installedSkinStore.isSkinInstalled(skinModel.id)

    /**
     * With downloadState false, the next tap on the start button shows the apply interstitial
     * instead of downloading again; the button is reset on the UI thread.
     */
    val onDownloadComplete: () -> Unit = {
        downloadState = false
        activity?.runOnUiThread(ResetDownloadButtonRunnable(this))
    }

    /** A failed download puts the installed mark back and lets the next tap start it again. */
    val onDownloadFailed: () -> Unit = {
        activity?.runOnUiThread {
            // The remove-or-add toggle undoes whatever downloadSkin did: an id added before a
            // failed skin download is removed, and an id removed before a failed original download
            // is added back.
            val updatedIds = installedSkinStore.getInstalledSkinIds().toMutableList()
            if (!updatedIds.remove(skinModel.id)) updatedIds.add(skinModel.id)
            installedSkinStore.prefs.edit().putString("PREF_INSTALLED_SKIN_ID", updatedIds.joinToString(separator = ";")).apply()
            // Returning to null makes onClick treat the next tap as a fresh start, and the label
            // is then recomputed from the restored mark.
            downloadState = null
            ResetDownloadButtonRunnable(this).run()
            view?.findViewById<TextView>(R.id.buttonStart)?.text = if (isSkinInstalled()) "Deactivate" else "Activate"
        }
    }

    /**
     * Going back is blocked with a toast only while a download is running; in the not-started and
     * finished states it navigates up.
     */
    private fun handleBack() {
        if (downloadState == true) {
            Toast.makeText(mainActivity, R.string.downloading_confirm_message, Toast.LENGTH_LONG)
                .show()
            return
        }
        navigateUp()
    }

    fun showProgress() {
        view?.findViewById<TextView>(R.id.buttonStart)?.run {
            isEnabled = false
        }
        view?.findViewById<ProgressBar>(R.id.progressBar)?.run {
            visibility = View.VISIBLE
        }
    }

    /**
     * Passes the helper a retry of the remembered request; when pendingApply is null, the retry
     * does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        permissionHelper.onRequestPermissionsResult(grantResults) {
            pendingApply?.let { downloadSkin(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val analyticsLogger = AnalyticsLogger(requireContext())
        EventLogger.logEvent(
            "screen_view",
            HashMap<String, String>().apply { put("screen_name", "download_screen_view") }
        )
        val bundle = Bundle().apply {
            putString("screen_name", "download_screen_view")
        }
        analyticsLogger.firebaseAnalytics.logEvent("screen_view", bundle)
        // Tiêu đề
        view.findViewById<TextView>(R.id.title)?.text = skinModel.name

        // Mô tả
        view.findViewById<TextView>(R.id.des)?.text = skinModel.description
        view.findViewById<TextView>(R.id.fullDes)?.text = skinModel.fullDescription

        // Hình ảnh
        view.findViewById<ImageView>(R.id.image)?.run {
            AppUtils.loadAuthorizedImage(this, skinModel.getThumbs())
        }

        // Nút start
        view.findViewById<TextView>(R.id.buttonStart)?.setOnClickListener(this)
        view.findViewById<ImageView>(R.id.ivBack)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.buttonStart)?.text =
            if (isSkinInstalled()) "Deactivate" else "Activate"
        // Simulates a tap: with downloadState still null, the download starts as soon as the
        // screen opens, but not again when the screen is recreated from its saved state.
        if (savedInstanceState == null) onClick(view.findViewById(R.id.buttonStart))
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and a recreated view does not add a second one.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressCallback(::handleBack))
        showTemplate(nativeView, "native_download")
        // The "full_mod_more" interstitial is preloaded every time this view is created.
        AdManager.getInstance(requireContext())
            .interstitialPreloader
            .preloadInterstitial(requireActivity(), "full_mod_more")
    }


    // ========== Click Handler ==========
    override fun onClick(v: View) {
        if (v.id == R.id.buttonStart) {
            // With null, the installed mark picks the download: not installed fetches the skin,
            // installed fetches the original. With true (a download running), the tap is ignored.
            if (downloadState == null) {
                if (!isSkinInstalled()) {
                    downloadSkin(true)
                } else {
                    downloadSkin(false)
                }
            } else if (downloadState == false) {
                // After a finished download, the tap shows the "full_apply" interstitial with
                // OpenSuccessRunnable handed to it as the follow-up.
                AdManager.getInstance(requireContext())
                    .showInterstitial(mainActivity, "full_apply", OpenSuccessRunnable(this))
            }
        } else if (v.id == R.id.ivBack) {
            handleBack()
        }
    }


}
