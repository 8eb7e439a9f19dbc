/*
 * Hosts the main screen and acts as the GameController. start() may show an app recommendation.
 * stop() checks premium status through BillingHelper and starts a purchase for users who are not
 * premium. isEnabled reads the stored premium flag. The nested callbacks keep a reference to the
 * activity, so a successful purchase can post PremiumToastRunnable on the UI thread.
 */
package com.lanrivex.ff.tool.free

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.billing.BillingHelper
import app.billing.PremiumQueryListener
import app.billing.PurchaseListener
import app.config2.ConfigManager
import app.home.PremiumToastRunnable
import app.navigation.GameController
import app.navigation.GameVariant
import app.recommend.RecommendationBottomSheetFragment

class MainActivity : AppCompatActivity(), GameController {
    private var recommendationCallCount = 0

    override val game: GameVariant
        get() = GameVariant.FF

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun start() {
        showRecommendation()
    }

    override fun stop() {
        // The !! throws if MainApplication.onCreate has not yet set instance.
        val billingHelper = BillingHelper.getInstance(MainApplication.instance!!)
        billingHelper.checkPremiumAccount(PremiumCheckCallback(billingHelper, this))
    }

    private class PremiumCheckCallback(private val billingHelper: BillingHelper, private val activity: MainActivity) : PremiumQueryListener {
        override fun onPremiumResult(isPremium: Boolean) {
            if (!isPremium) {
                billingHelper.purchase(activity, PurchaseCallback(activity))
            }
        }

        class PurchaseCallback(private val activity: MainActivity) : PurchaseListener {
            override fun onPurchaseSuccess() {
                activity.runOnUiThread(PremiumToastRunnable(activity))
            }

            override fun onPurchaseError(t: Throwable?) {

            }
        }

    }

    fun showRecommendation() {
        // Only every second call shows a recommendation
        if (++recommendationCallCount != 2) return
        // On the first call the counter goes from 0 to 1 and the method returns. On the second
        // call it reaches 2, is reset to 0, and execution continues to the promos.
        recommendationCallCount = 0
        // A null config, ad config or promo list ends the call without showing a sheet.
        val promos = ConfigManager.getInstance(this)
            .adConfig
            ?.promos
            ?: return
        if (promos.isEmpty()) return
        for (app in promos) {
            val packageName = app.packageName ?: continue

            // Skip app if installed
            var installed = false
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so installed stays false.
                packageManager.getPackageInfo(packageName, 0)
                installed = true
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
            if (!installed) {
                val sheet = RecommendationBottomSheetFragment()
                sheet.app = app
                sheet.show(supportFragmentManager, "SingleRecommendationBottomSheetFragment")
                // Only the first uninstalled promo in list order is shown. If every promo is
                // installed or has no package name, nothing is shown.
                break
            }
        }
    }

    /**
     * Defaults to false when the flag was never stored.
     */
    override val isEnabled: Boolean
        get() = getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE).getBoolean(
            "PREF_IS_PREMIUM",
            false
        )
}
