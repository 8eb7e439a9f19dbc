package app.ui.actions;

import android.view.View;
import android.widget.TextView;

import app.home.ViewIdFinder;

import com.lanrivex.ff.tool.free.R;
import com.lanrivex.ff.tool.free.fragments.PurchaseFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ShowPremiumRunnable implements Runnable {
    public final PurchaseFragment fragment;

    public ShowPremiumRunnable(PurchaseFragment purchaseFragment) {
        this.fragment = purchaseFragment;
    }

    @Override
    public final void run() {
        PurchaseFragment purchaseFragment = this.fragment;
        KProperty<Object>[] delegatedProperties = PurchaseFragment.$$delegatedProperties;
        Intrinsics.e(purchaseFragment, "this$0");
        // Switches the screen to premium state. The purchase, price and restore controls are
        // removed (8, GONE), so they take no space.
        View purchaseButton = purchaseFragment.getPurchaseButton();
        if (purchaseButton != null) {
            purchaseButton.setVisibility(8);
        }
        // Each view may be null when the fragment has no view, so every update is skipped
        // independently.
        ViewIdFinder priceFinder = purchaseFragment.priceView$delegate;
        KProperty<Object>[] properties = PurchaseFragment.$$delegatedProperties;
        KProperty<Object> priceProperty = properties[4];
        View priceView = (TextView) priceFinder.findView(purchaseFragment);
        if (priceView != null) {
            priceView.setVisibility(8);
        }
        View priceLayout = purchaseFragment.getPriceLayout();
        if (priceLayout != null) {
            priceLayout.setVisibility(8);
        }
        ViewIdFinder titleFinder = purchaseFragment.titleView$delegate;
        KProperty<Object> titleProperty = properties[2];
        TextView titleView = (TextView) titleFinder.findView(purchaseFragment);
        if (titleView != null) {
            // The title text comes from purchase_title_premium and the background from bg_premium.
            titleView.setText(purchaseFragment.z(R.string.purchase_title_premium));
        }
        View restoreButton = purchaseFragment.getRestoreButton();
        if (restoreButton != null) {
            restoreButton.setVisibility(8);
        }
        ViewIdFinder backgroundFinder = purchaseFragment.backgroundView$delegate;
        KProperty<Object> backgroundProperty = properties[0];
        View backgroundView = backgroundFinder.findView(purchaseFragment);
        if (backgroundView != null) {
            backgroundView.setBackgroundResource(R.drawable.bg_premium);
        }
    }
}
