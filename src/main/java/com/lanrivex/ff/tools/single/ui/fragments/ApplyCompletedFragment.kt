/*
 * Shows the screen that follows a finished apply. onCreateView inflates the layout and keeps a
 * binding that lives until onDestroyView. onViewCreated logs a screen view, wires the buttons and
 * back press, and shows the recommendation and star rating. The action row is shown only once
 * ConfigManager records a rating. Star clicks come back through onRate, which logs the star count,
 * sets that flag and reveals the action row.
 */
package com.lanrivex.ff.tools.single.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.lanrivex.ff.tool.free.R
import app.navigation.NavFragment
import com.lanrivex.ff.tool.free.databinding.StFragmentFinishBinding
import app.home.BackPressCallback
import com.adkit.app.analytics.AnalyticsHelper
import com.adkit.app.analytics.AnalyticsLogger
import app.config2.ConfigManager
import com.lib.core.rate.RateStarsController
import com.lib.core.showRecommendation

class ApplyCompletedFragment : NavFragment(), RateStarsController.OnRateListener {

    /**
     * Non-null only from onCreateView until onDestroyView, so the later binding!! calls hold only
     * while the view exists.
     */
    private var binding: StFragmentFinishBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.st_fragment_finish, container, false)
        binding = StFragmentFinishBinding.bind(v)
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onRate(star: Int) {
        AnalyticsHelper().logEvent(
            AnalyticsLogger(requireContext()),
            "on_single_rate_click",
            hashMapOf("star" to star.toString())
        )

        // Five stars posts RateAppRunnable after 200 ms; one to four stars only show a toast.
        if (star == 5) {
            val handler = Handler()
            handler.postDelayed(RateAppRunnable(this), 200)
        } else Toast.makeText(
            requireActivity(),
            R.string.rate_message_,
            Toast.LENGTH_SHORT
        ).show()
        ConfigManager.getInstance(requireContext()).hasRatedApp = true
        binding!!.llAction.isVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsHelper().logEvent(
            AnalyticsLogger(requireContext()),
            "screen_view",
            hashMapOf("screen_name" to "single_success_screen_view")
        )

        binding!!.buttonOpenGame.setOnClickListener(OpenGameClickListener(this))
        binding!!.textTitle.setOnClickListener(MoreModsClickListener(this))
        binding!!.ivBack.setOnClickListener(ModListClickListener(this))
        val callback = BackPressCallback {
            popBackStackTo(R.id.modListFragment, true)
        }
        // Tied to viewLifecycleOwner, so the callback is dropped with the view and not stacked on
        // each visit.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
        (requireActivity() as AppCompatActivity).showRecommendation(R.id.recommendationLayout)

        // Star clicks are reported back to onRate
        RateStarsController(binding!!.advRateStarContainer as ViewGroup, false).listener = this

        binding!!.llAction.isVisible =
            ConfigManager.getInstance(requireActivity()).hasRatedApp

        // The interstitial runnable runs 300 ms after the view is set up.
        Handler().postDelayed(ShowInterstitialRunnable(this), 300)
    }

    companion object {
        const val defaultIndex = 0
    }
}
