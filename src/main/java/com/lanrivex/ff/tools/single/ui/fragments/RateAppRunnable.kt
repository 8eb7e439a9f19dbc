/*
 * Reads the fragment's context at run time, does nothing for a detached fragment, and passes the
 * app's own package name to AppFlags.openStore.
 */
package com.lanrivex.ff.tools.single.ui.fragments

import app.common.base.config.AppFlags

// Posted after a five-star rating: opens this app's store page.
class RateAppRunnable(private val fragment: ApplyCompletedFragment) : Runnable {
    override fun run() {
        val context = fragment.context ?: return
        AppFlags.openStore(context, context.packageName)
    }
}
