/*
 * Fills in the purchase screen once product details arrive: it hides the loading spinner and
 * writes a field of the SkuDetails into the price view, skipping each step whose view is null.
 */
package app.ui.actions;

import android.view.View;
import android.widget.TextView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.lanrivex.ff.tool.free.fragments.PurchaseFragment;

public final class PurchaseInfoUpdater implements Runnable{
    public final PurchaseFragment fragment;
    public final SkuDetails sku;

    @Override
    public final void run() {
        PurchaseFragment fragment = this.fragment;
        SkuDetails sku = this.sku;
        View view = fragment.getProgressBar();
        if (view != null) {
            // GONE, so the spinner stops taking up layout space.
            view.setVisibility(View.GONE);
        }
        TextView textPrice = fragment.getTextPrice();
        if (textPrice != null) {
            // The shown text is taken from the sku's o field; a null sku throws here.
            textPrice.setText(sku.o);
        }
    }

    public PurchaseInfoUpdater(PurchaseFragment fragment, SkuDetails sku) {
        this.fragment = fragment;
        this.sku = sku;
    }
}
