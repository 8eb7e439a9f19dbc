/*
 * Reads the fragment's activity at run time, does nothing for a detached fragment, and passes an
 * empty dismissal callback, so nothing runs after the ad.
 */
package com.lanrivex.ff.tools.single.ui.fragments

import ads.manager.AdManager

/**
 * Posted once the apply-completed screen is shown: the "full_apply" interstitial, after which the
 * user stays on this screen.
 */
class ShowInterstitialRunnable(private val fragment: ApplyCompletedFragment) : Runnable {
    override fun run() {
        val activity = fragment.activity ?: return
        AdManager.getInstance(activity).showInterstitial(activity, "full_apply") {}
    }
}
