/*
 * Holds one shared helper that owns the BillingProcessor, stores premium status in private
 * preferences and reports results to the most recently registered listeners. Construction creates
 * the processor with BillingCallbacks. The processor's initialization callback sets
 * readyToPurchase and runs restorePurchase. checkPremiumAccount answers at once when the stored
 * flag is true. Otherwise it queries owned products only once billing is ready, and until then the
 * answer comes later through the initialization callback. Both restorePurchase and a successful
 * purchase end in savePremiumAccount.
 */
package app.billing

import android.app.Activity
import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import app.common.base.config.AppFlags
import app.config2.ConfigManager
import com.anjlab.android.iab.v3.BillingProcessor

private const val PREF_IS_PREMIUM = "PREF_IS_PREMIUM"
private const val PREMIUM_PRODUCT_NAME = "fft_remove_ads"

class BillingHelper(val application: Application) {
    companion object {
        var instance: BillingHelper? = null

        /**
         * The first call creates and stores the helper; later calls return it and ignore their
         * argument.
         */
        fun getInstance(application: Application) = instance ?: BillingHelper(application).also { instance = it }
    }

    private val preferences: SharedPreferences by lazy {
        application.getSharedPreferences(
            "AppBillingHelper", MODE_PRIVATE
        )
    }

    var billingProcessor: BillingProcessor? = null

    var readyToPurchase = false

    var purchaseListener: PurchaseListener? = null
    var premiumListener: PremiumQueryListener? = null

    fun checkPremiumAccount(queryPremiumListener: PremiumQueryListener) {
        // Stored even when the answer is immediate, so later restorePurchase runs triggered by
        // billing callbacks also report to this listener.
        premiumListener = queryPremiumListener
        val isPremium = preferences.getBoolean(PREF_IS_PREMIUM, false)
        Log.d("AppBillingHelper", "checkPremiumAccount: readyToPurchase $readyToPurchase - isPremium $isPremium")
        if (isPremium) {
            queryPremiumListener.onPremiumResult(true)
        } else {
            if (readyToPurchase) {
                restorePurchase()
            }
        }
    }

    /**
     * Purchases, ownership checks and detail queries all use this id, so they all switch together
     * with AppFlags.isDebug.
     */
    fun getPremiumProductId() = if (AppFlags.isDebug) "android.test.purchased" else PREMIUM_PRODUCT_NAME

    fun purchase(activity: Activity, purchaseListener: PurchaseListener) {
        this.purchaseListener = purchaseListener
        billingProcessor?.purchase(activity, getPremiumProductId())
    }

    // Hands the premium product's details to the listener once billing answers.
    fun querySkuDetails(listener: SkuDetailsListener) {
        billingProcessor?.getPurchaseListingDetailsAsync(getPremiumProductId(), SkuDetailsCallbacks(listener))
    }

    fun restorePurchase() {
        // Without a processor nothing is reported to premiumListener.
        val processor = billingProcessor ?: return
        val ownedProducts = processor.listOwnedProducts()
        val res = ownedProducts.contains(getPremiumProductId())
        if (res) {
            savePremiumAccount()
        }
        // Also reports false when the product is not owned; the stored premium flag is never
        // cleared.
        premiumListener?.onPremiumResult(res)
        Log.d("AppBillingHelper", "restorePurchase: $res ${ownedProducts.joinToString(",")}")
    }

    fun savePremiumAccount() {
        Log.d("AppBillingHelper", "savePremiumAccount: ")
        // Turns off the ad interval config before persisting the flag; the null-safe apply leaves
        // ads untouched when no interval config exists.
        ConfigManager.getInstance(application).getAdConfig().intervalConfig?.apply {
            enabled = false
        }
        preferences.edit().putBoolean(PREF_IS_PREMIUM, true).apply()
    }

    init {
        if (!BillingProcessor.isIabServiceAvailable(application))
            Toast.makeText(
                application,
                "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16",
                Toast.LENGTH_LONG
            ).show()
        // Created even when the availability check fails; the Toast only informs the user.
        billingProcessor = BillingProcessor(application, null, BillingCallbacks(this))
    }
}
