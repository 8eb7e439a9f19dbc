/*
 * Receives whether the account is premium, from stored state or owned products.
 */
package app.billing

interface PremiumQueryListener {
    fun onPremiumResult(isPremium: Boolean)
}
