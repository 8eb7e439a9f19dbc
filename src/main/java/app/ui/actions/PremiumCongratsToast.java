/*
 * Marks a completed premium purchase: it posts a UI refresh to the activity's main thread, then
 * shows a short congratulation toast.
 */
package app.ui.actions;

import android.app.Activity;
import android.widget.Toast;

import com.lanrivex.ff.tool.free.R;
import com.lanrivex.ff.tool.free.fragments.PurchaseFragment;

public final class PremiumCongratsToast implements Runnable {
    public final PurchaseFragment fragment;

    @Override
    public final void run() {
        PurchaseFragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // The refresh is skipped when the fragment has no activity, but the toast below is
            // still attempted.
            activity.runOnUiThread(new ShowPremiumRunnable(fragment));
        }

        // requireContext throws if the fragment is detached.
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.premium_congrat_mesasge), Toast.LENGTH_SHORT)
                .show();
    }

    public PremiumCongratsToast(PurchaseFragment fragment) {
        this.fragment = fragment;
    }
}
