/*
 * Looks up the launch intent for the package of the fragment's game variant and starts it. A null
 * intent means the package has no launchable entry, and the click is ignored.
 */
package com.lanrivex.ff.tools.single.ui.fragments

import android.view.View

/**
 * Launches the game the mod was applied to; nothing happens when it is not installed.
 */
class OpenGameClickListener(private val fragment: ApplyCompletedFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        val launchIntent = context.packageManager.getLaunchIntentForPackage(fragment.gameHost.game.packageName)
        if (launchIntent != null) {
            // A failed start is only logged, so the tap leaves the screen as it was.
            try {
                context.startActivity(launchIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
