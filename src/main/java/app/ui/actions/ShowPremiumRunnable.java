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
        // Switches the screen to premium state. The purchase, price and restore controls are
        // removed (8, GONE), so they take no space.
        View purchaseButton = purchaseFragment.getTextPurchase();
        if (purchaseButton != null) {
            purchaseButton.setVisibility(8);
        }
        // Each view may be null when the fragment has no view, so every update is skipped
        // independently.
        View priceView = purchaseFragment.getTextPrice();
        if (priceView != null) {
            priceView.setVisibility(8);
        }
        View priceLayout = purchaseFragment.getProgressBar();
        if (priceLayout != null) {
            priceLayout.setVisibility(8);
        }
        TextView titleView = purchaseFragment.getTvDes();
        if (titleView != null) {
            // The title text comes from purchase_title_premium and the background from bg_premium.
            titleView.setText(purchaseFragment.getString(R.string.purchase_title_premium));
        }
        View restoreButton = purchaseFragment.getIvIcon();
        if (restoreButton != null) {
            restoreButton.setVisibility(8);
        }
        View backgroundView = purchaseFragment.getFlBackground();
        if (backgroundView != null) {
            backgroundView.setBackgroundResource(R.drawable.bg_premium);
        }
    }
}
