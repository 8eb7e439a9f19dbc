/*
 * Switches the purchase screen into its non-premium offer state. It hides the loading spinner,
 * shows the price and purchase texts, and sets the title, icon and background to the non-premium
 * resources. Each view is fetched from the fragment and skipped when null, so a view that is not
 * bound is left alone.
 */
package app.ui.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrivex.ff.tool.free.R;
import com.lanrivex.ff.tool.free.fragments.PurchaseFragment;

public final class NonPremiumUiUpdater implements Runnable{
    public final PurchaseFragment fragment;

    @Override
    public final void run() {
        PurchaseFragment fragment = this.fragment;
        View progress = fragment.getProgressBar();
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
         // The variable now holds the price view, which VISIBLE shows while GONE hid the spinner.
         progress = fragment.getTextPrice();
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        TextView textPurchase = fragment.getTextPurchase();
        if (textPurchase != null) {
            textPurchase.setVisibility(View.VISIBLE);
        }

        TextView tvDes = fragment.getTvDes();
        if (tvDes != null) {
            // getString resolves through the fragment's context and throws if the fragment is not
            // attached.
            tvDes.setText(fragment.getString(R.string.purchase_title_non_premium));
        }

        ImageView icon = fragment.getIvIcon();
        if (icon != null) {
            icon.setImageResource(R.drawable.ic_remove_ads);
        }
        View flBackground = fragment.getFlBackground();
        if (flBackground != null) {
            flBackground.setBackgroundResource(R.drawable.bg_remove_ads);
        }

        // The icon is fetched again and made visible only after its new image is set, so it
        // appears with the non-premium drawable.
        View icon2 = fragment.getIvIcon();
        if (icon2 != null) {
            icon2.setVisibility(View.VISIBLE);
        }
    }

    public NonPremiumUiUpdater(PurchaseFragment fragment) {
        this.fragment = fragment;
    }
}
