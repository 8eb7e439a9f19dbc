/*
 * Runs the home screen. On create it reads the remote ad config: if a promoted package is set and
 * not installed, it shows a dialog for it, and only when that dialog was not shown does it compare
 * the installed version name with the configured latest one and maybe show an update dialog. The
 * view wires five menu entries, a back-press callback tied to the view lifecycle, a native ad when
 * the config allows, and a screen-view log. Destroying the view releases ad resources and detaches
 * both app-open managers from the process lifecycle.
 */
package com.lanrivex.ff.tool.free.fragments

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import com.lanrivex.ff.tool.free.R
import com.squareup.okhttp.AdmobAppOpenManager
import com.squareup.okhttp.AdxAppOpenManager
import com.squareup.okhttp.TemplateView
import com.adkit.app.analytics.AnalyticsLogger
import com.adkit.app.analytics.AnalyticsHelper as ScreenTracker
import app.config2.AdNetworkUnit
import app.config2.ConfigManager
import app.dialog.ForceRemovedDialog
import app.dialog.UpdateAppDialog
import ads.manager.AdManager
import ads.manager.OpenAdManager
import app.home.NavFragment
import app.ui.actions.ShowRateDialogRunnable
import app.session.BackCallback
import app.analytics.events.EventLogger
import app.common.base.config.AppFlags
import app.util.AppUtils

class HomeFragment : NavFragment(R.layout.fragment_home), View.OnClickListener {

    private val nativeView: TemplateView by AppUtils.viewIdProperty(this, R.id.nativeView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = mainActivity

        val config = ConfigManager.getInstance(activity)

        val promo = config?.getAdConfig()?.promo
        val promoPackage = promo?.packageName
        // hasPromo is true only when the promo dialog was shown; for example, a configured package
        // that is already installed gives false, so the update check below still runs.
        val hasPromo = if (promo != null && !promoPackage.isNullOrEmpty()) {
            try {
                activity!!.packageManager.getPackageInfo(promoPackage, 0)
                false // installed -> don't show
            } catch (e: PackageManager.NameNotFoundException) {
                // not installed -> show dialog
                ForceRemovedDialog().apply {
                    this.promo = promo
                    show(activity!!.supportFragmentManager, "ForceDownloadAppDialogFragment")
                }
                true
            }
        } else false

        if (!hasPromo) {
            val update = ConfigManager
                .getInstance(activity)
                ?.getAdConfig()?.update
            val latest = update?.lastVersion
            if (update != null && latest != null) {
                val current = try {
                    activity!!.packageManager.getPackageInfo(activity.packageName, 0)?.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    null

                }
                // Showing needs a known current version, a plain string mismatch with latest (so
                // "1.2" against "1.3" shows, and so does any other differing text), and the flag
                // SHOW_UPDATE_APP_<latest> still true, which is its default.
                val shouldShow = current != null
                        && current != latest
                        && activity!!.getSharedPreferences("UpdateAppUtil", Context.MODE_PRIVATE)
                    .getBoolean("SHOW_UPDATE_APP_" + latest, true)

                if (shouldShow) {
                    UpdateAppDialog().apply {
                        updateInfo = update
                        show(activity!!.supportFragmentManager, "UpdateAppDialogFragment")
                    }
                    // For a non-forced update the flag for this latest version is cleared, so its
                    // dialog appears once; a forced update leaves it true, so the dialog comes
                    // back each time this fragment is created while the versions differ.
                    if (!update.forceUpdate) {
                        activity!!.getSharedPreferences("UpdateAppUtil", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean("SHOW_UPDATE_APP_" + latest, false)
                            .apply()
                    }
                }
            }
        }
    }

    /**
     * Ad managers are released with the home view, and the app-open managers are detached
     * from the process lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AdManager.getInstance(requireContext()).onDestroy()
        OpenAdManager.getInstance().destroyOpenAds()

        // also hands each singleton to removeObserver by method reference and leaves the instance
        // itself unchanged.
        AdmobAppOpenManager.getInstance().also(ProcessLifecycleOwner.get().lifecycle::removeObserver)
        AdxAppOpenManager.getInstance().also(ProcessLifecycleOwner.get().lifecycle::removeObserver)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.llStartTh).setOnClickListener(this)
        view.findViewById<View>(R.id.llMoreApp).setOnClickListener(this)
        view.findViewById<View>(R.id.llPrivacy).setOnClickListener(this)
        view.findViewById<View>(R.id.llShareApp).setOnClickListener(this)
        view.findViewById<View>(R.id.llRemoveAds).setOnClickListener(this)

        // Bound to viewLifecycleOwner, so the back callback is removed with the view and is not
        // added twice when the view is recreated.
        ShowRateDialogRunnable(this).also { callback ->
            mainActivity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackCallback(callback))
        }

        val adManager = AdManager.getInstance(requireContext())
        val hostActivity = mainActivity
        val templateView = nativeView
        val nativeAdHelper = adManager.nativeAdManager
        val adConfig = nativeAdHelper.configStore.getAdConfig()
        // The native ad is shown only when there is a config, ads are enabled, a "native_main"
        // placement exists and it has at least one unit; every other case hides the template view.
        if (adConfig != null && adConfig.isAdsEnabled()) {
            val placement = nativeAdHelper.findPlacement(adConfig, "native_main")
            if (placement == null) {
                templateView.visibility = View.GONE
            } else {
                // Copying into a new list lets a null units list count as empty.
                val units = ArrayList<AdNetworkUnit>()
                val placementUnits = placement.units
                if (placementUnits != null) {
                    units.addAll(placementUnits)
                }
                if (units.isEmpty()) {
                    templateView.visibility = View.GONE
                } else {
                    templateView.visibility = View.VISIBLE
                    nativeAdHelper.showNativeAd(hostActivity, "native_main", units, templateView)
                }
            }
        } else {
            templateView.visibility = View.GONE
        }

        val context = requireContext()
        // Constructed for its side effects only; the screen view is logged below
        ScreenTracker()
        val analyticsLogger = AnalyticsLogger(context)
        val params = hashMapOf("screen_name" to "home_screen_view")
        // Like the other screens, the view is logged both through EventLogger and to Firebase with
        // the same screen name.
        EventLogger.logEvent("screen_view", params)
        val bundle = Bundle()
        bundle.putString("screen_name", "home_screen_view")
        analyticsLogger.firebaseAnalytics.logEvent("screen_view", bundle)
    }

    override fun onClick(view: View?) {
        // A null view gives a null id and falls into the else branch, which does nothing.
        when (view?.id) {
            R.id.llStartTh -> navigateTo(R.id.categoryListFragment)

            R.id.llMoreApp -> navigateTo(R.id.moreAppFragment)

            R.id.llPrivacy -> {
                val context = requireContext()
                // A fixed fallback address is used when AppFlags gives none; a missing browser or
                // a bad URI is caught and only printed.
                val url = AppFlags.privacyUrl ?: "https://privacy.example/policy"
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The share text carries a store link built from this app's own package name, and any
            // failure while sharing is dropped silently.
            R.id.llShareApp -> {
                val context = requireContext()
                try {
                    val applicationPackageName = context.getPackageName()
                    val mShareIntent = Intent(Intent.ACTION_SEND)
                    mShareIntent.setType("text/plain")
                    mShareIntent.putExtra(Intent.EXTRA_SUBJECT, AppFlags.shareSubject ?: "")
                    mShareIntent.putExtra(
                        Intent.EXTRA_TEXT, "\n" +
                                "Let me recommend you this application" + "\n\n" +
                                "https://play.google.com/store/apps/details?id=$applicationPackageName" +
                                "\n\n"
                    )
                    context.startActivity(Intent.createChooser(mShareIntent, "Choose one"))
                } catch (e: Exception) {
                }
            }

            // The purchase screen gets "home" as its source argument.
            R.id.llRemoveAds -> {
                val bundle = Bundle()
                bundle.putString("source", "home")
                navigateTo(R.id.purchaseFragment, bundle)
            }

            else -> {}
        }
    }
}
