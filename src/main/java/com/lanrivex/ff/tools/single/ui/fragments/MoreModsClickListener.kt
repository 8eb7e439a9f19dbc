/*
 * Asks the activity's AdManager to show the interstitial for this button, with
 * ModListClickListener passed as the Runnable that runs afterwards.
 */
package com.lanrivex.ff.tools.single.ui.fragments

import android.view.View
import ads.manager.AdManager

// Shows the "full_mod_more" interstitial, then returns to the mod list.
class MoreModsClickListener(private val fragment: ApplyCompletedFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.requireActivity()
        AdManager.getInstance(activity).showInterstitial(activity, "full_mod_more", ModListClickListener(fragment))
    }
}
