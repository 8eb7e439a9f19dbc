/*
 * Shows one skin passed in through navigation arguments, with its name, descriptions, thumbnail
 * and a native template ad. The start button reads Activate or Deactivate depending on the stored
 * installed-skin record. Tapping the button calls applySkin, which shows the "full_apply"
 * interstitial with ShowDetailRunnable as its follow-up, but only when storage access is already
 * held. Permission and activity results go to StoragePermissionHelper with applySkin as the action
 * to run, so a grant re-enters the same path as a tap.
 */
package com.lanrivex.ff.tool.free.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.adkit.app.analytics.AnalyticsLogger
import ads.manager.AdManager
import app.analytics.events.EventLogger
import app.home.NavFragment
import app.storage.StoragePermissionHelper
import app.tool.repository.FFToolRepository
import app.ui.actions.DetailFragmentArgs
import app.ui.actions.ShowDetailRunnable
import app.util.AppUtils
import com.lanrivex.ff.tool.free.R
import com.lanrivex.ff.tool.free.data.model.FFSkinModel
import com.squareup.okhttp.TemplateView
import java.util.HashMap

class DetailFragment : NavFragment(R.layout.fragment_detail), View.OnClickListener {


    private val navArgs: DetailFragmentArgs by navArgs()
    /**
     * Resolved lazily, so the navigation arguments are read on first use rather than at
     * construction, and the same model is then reused.
     */
    val skinModel: FFSkinModel by lazy { navArgs.skinModel }
    val nativeView by AppUtils.viewIdProperty<TemplateView>(this, R.id.nativeView)

    private val permissionHelper by lazy { StoragePermissionHelper(this) }
    private val installedSkinStore = FFToolRepository()


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        permissionHelper.onActivityResult(
            resultCode,
            data
        ) { applySkin() }
    }

    /**
     * Returns without doing anything when storage access is missing; this method does not request
     * access itself.
     */
    fun applySkin() {
        if (permissionHelper.hasAccess()) {
            AdManager.getInstance(requireContext())
            .showInterstitial(mainActivity, "full_apply", ShowDetailRunnable(this))

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        permissionHelper.onRequestPermissionsResult(grantResults) {
            applySkin()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val analyticsLogger = AnalyticsLogger(requireContext())
        EventLogger.logEvent(
            "screen_view",
            HashMap<String, String>().apply { put("screen_name", "detail_screen_view") }
        )
        val bundle = Bundle().apply {
            putString("screen_name", "detail_screen_view")
        }
        analyticsLogger.firebaseAnalytics.logEvent("screen_view", bundle)
        view.findViewById<TextView>(R.id.title)?.text = skinModel.name

        view.findViewById<TextView>(R.id.des)?.text = skinModel.description

        view.findViewById<TextView>(R.id.fullDes)?.text = skinModel.fullDescription

        view.findViewById<ImageView>(R.id.image)?.run {
            AppUtils.loadAuthorizedImage(this, skinModel.getThumbs())
        }

        view.findViewById<TextView>(R.id.buttonStart)?.setOnClickListener(this)

        view.findViewById<ImageView>(R.id.ivBack)?.setOnClickListener(this)

        // This fragment never changes the installed record, so the label reflects the record as it
        // stood when the view was created.
        view?.findViewById<TextView>(R.id.buttonStart)?.text =
            if (installedSkinStore.isSkinInstalled(skinModel.id)) "Deactivate" else "Activate"

        showTemplate(nativeView, "native_detail")
    }

    override fun onClick(v: View) {
        if (v.id == R.id.buttonStart) {
            applySkin()
        } else if (v.id == R.id.ivBack) {
            navigateUp()
        }
    }
}
