/*
 * Pops the back stack to the mod list and keeps the list itself. A click and a run execute the
 * same code, so it can serve as a button listener or as a follow-up task.
 */
package com.lanrivex.ff.tools.single.ui.fragments

import android.view.View
import com.lanrivex.ff.tool.free.R

/**
 * Back to the mod list, keeping it on the stack; also run after the "more mods" interstitial.
 */
class ModListClickListener(private val fragment: ApplyCompletedFragment) : View.OnClickListener, Runnable {
    override fun onClick(v: View?) = run()

    override fun run() {
        fragment.popBackStackTo(R.id.modListFragment, false)
    }
}
