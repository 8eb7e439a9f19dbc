/*
 * Receives the premium product's details found by querySkuDetails.
 */
package app.billing

import com.anjlab.android.iab.v3.SkuDetails

interface SkuDetailsListener {
    fun onSkuDetailsResponse(skuDetails: SkuDetails)
}
