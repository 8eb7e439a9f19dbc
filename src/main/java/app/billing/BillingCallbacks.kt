/*
 * Routes billing-library events into BillingHelper. Initialization and restored history both check
 * owned products. A purchase of the premium product saves premium status before notifying the
 * purchase listener. Errors pass straight to that listener.
 */
package app.billing

import android.util.Log
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo

class BillingCallbacks(private val helper: BillingHelper): BillingProcessor.IBillingHandler {
    override fun onPurchaseHistoryRestored() {
        Log.d("AppBillingHelper", "onPurchaseHistoryRestored: ")
        helper.restorePurchase()
    }

    override fun onBillingInitialized() {
        Log.d("AppBillingHelper", "onBillingInitialized: ")
        // Set before restorePurchase so that later checkPremiumAccount calls also query owned
        // products.
        helper.readyToPurchase = true
        helper.restorePurchase()
    }

    override fun onProductPurchased(productId: String, info: PurchaseInfo?) {
        Log.d("AppBillingHelper", "onProductPurchased:  $productId")
        // Purchases of any other product id are only logged.
        if (productId == helper.getPremiumProductId()) {
            helper.savePremiumAccount()
            helper.purchaseListener?.onPurchaseSuccess()
        }
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        Log.d("AppBillingHelper", "onBillingError: ${error?.message}")
        helper.purchaseListener?.onPurchaseError(error)
    }

}
