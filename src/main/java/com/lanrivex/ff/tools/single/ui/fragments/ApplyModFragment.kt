/*
 * Shows one mod being applied: the original skin, the destination skin and the mod item all come
 * from navigation arguments and fill the bound views, with analytics logged and a native ad shown.
 * The status and badge taps go to their listeners, which get this fragment. Storage-permission and
 * activity results pass through StoragePermissionHelper, whose callbacks call startDownload. That
 * runs ApplyModTask on a background thread.
 */
package com.lanrivex.ff.tools.single.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.navigation.NavFragment
import app.navigation.loadImage
import app.ui.bindings.ApplyModBinding
import app.storage.StoragePermissionHelper
import app.skin.install.ApplyClickListener
import app.skin.install.ApplyModClickListener
import app.skin.install.ApplyModFragmentArgs
import app.skin.install.ApplyModTask
import com.adkit.app.analytics.AnalyticsHelper
import com.adkit.app.analytics.AnalyticsLogger
import ads.manager.AdManager
import com.lanrivex.ff.tool.free.R
import com.lanrivex.ff.tools.single.data.ModItem
import com.lanrivex.ff.tools.single.data.SkinItem
import java.util.concurrent.Executors

class ApplyModFragment : NavFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; startDownload and onViewCreated
     * dereference it with !!, so calling them outside that window throws.
     */
    private var binding: ApplyModBinding? = null
    private val navArgs: ApplyModFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read on first use rather than at construction, when
     * they are not yet attached.
     */
    private val modItem: ModItem by lazy { navArgs.modItem }
    private val destinationSkin: SkinItem by lazy { navArgs.destinationSkin }
    private val originalSkin: SkinItem by lazy { navArgs.originalSkin }
    private val permissionHelper by lazy { StoragePermissionHelper(this) }

    fun startDownload() = with(binding!!) {
        progress.visibility = View.VISIBLE
        // From here on, status ignores taps, until a failed apply task turns it back on.
        status.isClickable = false
        // Each call makes a fresh single-thread executor; shutdown still lets the queued task run
        // to completion but accepts no more work, so the thread ends after the task.
        Executors.newSingleThreadExecutor().apply { execute(ApplyModTask(this@ApplyModFragment)) }.shutdown()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ApplyModBinding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ctx = requireContext()
        val screenLogger = AnalyticsLogger()
        val screenHelper = AnalyticsHelper(ctx)
        screenLogger.logScreen("single_apply_view")
        screenHelper.logScreen("single_apply_view")
        val eventContext = requireContext()
        val eventLogger = AnalyticsLogger()
        val eventHelper = AnalyticsHelper(eventContext)
        // The same map goes to both loggers, keyed by the mod's name and the two skins' preview
        // values.
        val params = hashMapOf(
            "category" to modItem.name,
            "original" to originalSkin.preview,
            "destination" to destinationSkin.preview
        )
        eventLogger.logEvent("apply_single_items", params)
        eventHelper.logEvent("apply_single_items", params)
        binding!!.apply {
            // orEmpty passes an empty string when the thumbnail is null.
            image.loadImage(originalSkin.thumb.orEmpty())
            subtitle.text = originalSkin.name()
            action.text = modItem.displayName()
            icon.loadImage(destinationSkin.thumb.orEmpty())
            title.text = destinationSkin.name()
            status.setOnClickListener(ApplyModClickListener(this@ApplyModFragment))
            badge.setOnClickListener(ApplyClickListener(this@ApplyModFragment))
            val adManager = AdManager.getInstance(requireContext())
            adManager.showTemplate(requireActivity(), "native_download", adView)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // requestCode and permissions are ignored, so every permission result goes through the
        // helper, and the download starts only if it invokes the callback.
        permissionHelper.onRequestPermissionsResult(grantResults) {
            startDownload()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // As above, requestCode is ignored and the helper alone decides from resultCode and data
        // whether to start the download.
        permissionHelper.onActivityResult(resultCode, data) {
            startDownload()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
