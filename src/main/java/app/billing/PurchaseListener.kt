/*
 * Notified when the premium purchase completes or billing reports an error.
 */
package app.billing

interface PurchaseListener {
    fun onPurchaseSuccess()

    fun onPurchaseError(error: Throwable?)
}
