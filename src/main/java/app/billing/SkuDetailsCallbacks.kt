/*
 * Passes only the first entry of a non-empty details listing to SkuDetailsListener. Errors and
 * empty or null listings produce no callback.
 */
package app.billing

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails

class SkuDetailsCallbacks(private val listener: SkuDetailsListener): BillingProcessor.ISkuDetailsResponseListener {
    override fun onSkuDetailsError(error: String) {
    }

    override fun onSkuDetailsResponse(listing: MutableList<SkuDetails>?) {
        if (!listing.isNullOrEmpty()) {
            listener.onSkuDetailsResponse(listing.first())
        }
    }
}
