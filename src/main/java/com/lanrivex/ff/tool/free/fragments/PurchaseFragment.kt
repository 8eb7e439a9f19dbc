/*
 * Shows the purchase screen and drives it from billing callbacks. When the view is created, the
 * fragment asks the billing helper whether the account is premium and then posts either the
 * premium-state runnable or the non-premium runnables to the UI thread. Tapping the purchase text
 * starts a purchase, and success posts a congratulation runnable. Every callback goes through
 * activity?.runOnUiThread, so a result that arrives after the fragment is detached is dropped.
 */
package com.lanrivex.ff.tool.free.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.anjlab.android.iab.v3.SkuDetails
import com.lanrivex.ff.tool.free.MainApplication
import com.lanrivex.ff.tool.free.R
import app.billing.BillingHelper
import app.billing.PremiumQueryListener
import app.billing.PurchaseListener
import app.billing.SkuDetailsListener
import app.ui.actions.NonPremiumUiUpdater
import app.ui.actions.PremiumCongratsToast
import app.ui.actions.PurchaseInfoUpdater
import app.ui.actions.ShowPremiumRunnable
import app.util.AppUtils
import app.home.NavFragment

class PurchaseFragment : NavFragment(R.layout.fragment_purchase), View.OnClickListener {
  /**
   * Built on first access through BillingHelperProvider, so MainApplication.instance must
   * already be set by then.
   */
  val billingHelper: BillingHelper by lazy(BillingHelperProvider)

  val flBackground: View by AppUtils.viewIdProperty(this, R.id.flBackground)

  val ivIcon: ImageView by AppUtils.viewIdProperty(this, R.id.ivIcon)

  val tvDes: TextView by AppUtils.viewIdProperty(this, R.id.tvDes)

  val textPrice: TextView by AppUtils.viewIdProperty(this, R.id.textPrice)

  val textPurchase: TextView by AppUtils.viewIdProperty(this, R.id.textPurchase)

  val progressBar: ProgressBar by AppUtils.viewIdProperty(this, R.id.progressBar)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The result may arrive on any thread, which is why each branch hops to the UI thread before
    // touching views.
    billingHelper.checkPremiumAccount(object : PremiumQueryListener {
      override fun onPremiumResult(isPremium: Boolean) {
        if (isPremium) {
          activity?.runOnUiThread(ShowPremiumRunnable(this@PurchaseFragment))
        } else {
          with(billingHelper) {
            querySkuDetails(object : SkuDetailsListener {
              override fun onSkuDetailsResponse(sku: SkuDetails) {
                activity?.runOnUiThread(PurchaseInfoUpdater(this@PurchaseFragment, sku))
              }
            })
          }
          // Posted without waiting for the SKU details response, so the non-premium layout can
          // show before the price is filled in.
          activity?.runOnUiThread(NonPremiumUiUpdater(this@PurchaseFragment))
        }
      }
    })

    // Only textPurchase is wired to this listener, which is why onClick ignores its view argument.
    view.findViewById<View>(R.id.textPurchase).setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    // requireActivity throws if the fragment is no longer attached when the click is handled.
    billingHelper.purchase(requireActivity(), object : PurchaseListener {
      override fun onPurchaseSuccess() {
        activity?.runOnUiThread(PremiumCongratsToast(this@PurchaseFragment))
      }

      // Purchase errors are swallowed, and the screen stays as it was.
      override fun onPurchaseError(throwable: Throwable?) = Unit
    })
  }
}

/**
 * This object is used as the lazy initializer, and the !! throws if the application instance is
 * still null.
 */
object BillingHelperProvider: () -> BillingHelper {
  override fun invoke() = BillingHelper.getInstance(MainApplication.instance!!)
}
