/*
 * Runnable that switches the purchase screen to its premium look. It hides the purchase, price,
 * progress and icon views, sets the premium title text and swaps the background drawable.
 */
package app.ui.actions;

import android.view.View;
import android.widget.TextView;

import com.lanrivex.ff.tool.free.R;
import com.lanrivex.ff.tool.free.fragments.PurchaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShowPremiumRunnable implements Runnable {
    public final PurchaseFragment fragment;

    public ShowPremiumRunnable(PurchaseFragment purchaseFragment) {
        this.fragment = purchaseFragment;
    }

    @Override
    public final void run() {
        PurchaseFragment purchaseFragment = this.fragment;
        Intrinsics.checkNotNullParameter(purchaseFragment, "this$0");
        // Switches the screen to premium state. The purchase, price, progress and icon views are
        // removed (GONE), so they take no space.
        View purchaseButton = purchaseFragment.getTextPurchase();
        // Each getter result is null-checked on its own, so a missing view skips only its own step
        // while the rest of the update still runs.
        if (purchaseButton != null) {
            purchaseButton.setVisibility(View.GONE);
        }
        View priceView = purchaseFragment.getTextPrice();
        if (priceView != null) {
            priceView.setVisibility(View.GONE);
        }
        View progressBar = purchaseFragment.getProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Unlike the hidden views, the description view stays in place and only its text changes
        // to the premium title string.
        TextView titleView = purchaseFragment.getTvDes();
        if (titleView != null) {
            titleView.setText(purchaseFragment.getString(R.string.purchase_title_premium));
        }
        View iconView = purchaseFragment.getIvIcon();
        if (iconView != null) {
            iconView.setVisibility(View.GONE);
        }
        // setBackgroundResource replaces the view's current background rather than layering over
        // it.
        View backgroundView = purchaseFragment.getFlBackground();
        if (backgroundView != null) {
            backgroundView.setBackgroundResource(R.drawable.bg_premium);
        }
    }
}
