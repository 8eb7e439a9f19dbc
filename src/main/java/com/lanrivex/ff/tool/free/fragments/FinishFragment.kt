/*
 * Runs the finish screen: it logs a screen view to both EventLogger and Firebase Analytics, routes
 * clicks from the open-game button, the more button and the back icon through onClick, and makes
 * itself the listener of a star-rating controller. A rating is logged first, then acted on, then
 * stored as rated. The more button logs a click and shows an interstitial that is given a
 * NavigateToCategoriesRunnable built on this fragment.
 */
package com.lanrivex.ff.tool.free.fragments

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.lanrivex.ff.tool.free.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.lib.core.showRecommendation
import app.config2.ConfigManager
import ads.manager.AdManager
import com.lib.core.rate.RateStarsController
import app.home.NavFragment
import app.ui.actions.NavigateToCategoriesRunnable
import app.ui.actions.ShowFinishMenuRunnable
import app.analytics.events.EventLogger
import app.common.base.config.AppFlags
import app.util.AppUtils

class FinishFragment : NavFragment(R.layout.fragment_finish), View.OnClickListener, RateStarsController.OnRateListener {

    private val buttonOpenGame: TextView by AppUtils.viewIdProperty(this, R.id.buttonOpenGame)
    private val tvModeMore: TextView by AppUtils.viewIdProperty(this, R.id.tvModeMore)
    private val ivBack: View by AppUtils.viewIdProperty(this, R.id.ivBack)
    private val starContainer: ViewGroup by AppUtils.viewIdProperty(this, R.id.adv_rate_star_container)

    /**
     * Each rating is logged twice under the same event name: once through EventLogger with the
     * map, and once to Firebase with a Bundle copied key by key from that same map, so both carry
     * the same "star" value.
     */
    override fun onRate(stars: Int) {
        val analytics = FirebaseAnalytics.getInstance(requireContext())
        val params = hashMapOf("star" to stars.toString())
        EventLogger.logEvent("on_rate_click", params)
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        analytics.logEvent("on_rate_click", bundle)
        // Only exactly 5 opens the store page for this app's own package; any other count, for
        // example 4, shows the toast instead.
        if (stars == 5) {
            val context = requireContext()
            AppFlags.openStore(context, context.packageName)
        } else {
            Toast.makeText(
                mainActivity,
                R.string.finish_4_star_message,
                Toast.LENGTH_SHORT
            ).show()
        }
        // The rated flag is stored whatever the star count, so a 1-star rating counts as rated
        // just like a 5-star one, and the open-game button is made visible either way.
        ConfigManager.getInstance(requireContext()).setHasRatedApp(true)
        buttonOpenGame.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val analytics = FirebaseAnalytics.getInstance(requireContext())
        val params = hashMapOf("screen_name" to "success_screen_view")
        EventLogger.logEvent("screen_view", params)
        val bundle = Bundle()
        bundle.putString("screen_name", "success_screen_view")
        analytics.logEvent("screen_view", bundle)
        buttonOpenGame.setOnClickListener(this)
        tvModeMore.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        // Only the listener is set here; this fragment keeps no reference to the controller
        // instance.
        RateStarsController(starContainer, false).listener = this
        mainActivity?.showRecommendation(R.id.recommendationLayout)
        // Handler() with no Looper uses the current thread's looper, which here is the main thread
        // that runs onViewCreated, so the runnable runs there about 300 ms later.
        Handler().postDelayed(ShowFinishMenuRunnable(this), 300)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonOpenGame -> {
                // getLaunchIntentForPackage returns null when that package is not installed or has
                // no launcher entry, and then the tap does nothing; a failed start is only
                // printed.
                val launchIntent = requireContext().packageManager.getLaunchIntentForPackage(
                    "com.dts.freefireth"
                )
                if (launchIntent != null) {
                    try {
                        requireContext().startActivity(launchIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            R.id.tvModeMore -> {
                val analytics = FirebaseAnalytics.getInstance(requireContext())
                val params = hashMapOf("button" to "mod_more")
                EventLogger.logEvent("success_view_button_click", params)
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                analytics.logEvent("success_view_button_click", bundle)
                // The interstitial is requested under the "full_mod_more" placement key, and the
                // click is logged before the ad call.
                AdManager.getInstance(requireActivity())
                    .showInterstitial(requireActivity(), "full_mod_more", NavigateToCategoriesRunnable(this))
            }
            // The back icon only navigates up and logs nothing.
            R.id.ivBack -> navigateUp()
        }
    }
}
