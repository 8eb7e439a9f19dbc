/*
 * Walks the ad config's promo list in order and stops at the first app whose package the package
 * manager cannot find. It then swaps a RecommendationFragment carrying that app into the
 * container; a null config or promo list returns before any transaction.
 */
package com.lib.core

import android.content.pm.PackageManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import app.config2.ConfigManager
import app.recommend.RecommendationFragment

/**
 * Puts the inline recommendation for the first configured promo app that is not installed into
 * the container; with no such app the container stays empty.
 */
fun AppCompatActivity.showRecommendation(@IdRes containerId: Int) {
    val promo = ConfigManager.getInstance(this).getAdConfig()?.promos?.firstOrNull { app ->
        val packageName = app.packageName ?: return@firstOrNull false
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // only that branch matches; an installed app returns false.
            packageManager.getPackageInfo(packageName, 0)
            false
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }
    } ?: return
    supportFragmentManager.beginTransaction()
        .replace(containerId, RecommendationFragment().apply { app = promo })
        .commit()
}
