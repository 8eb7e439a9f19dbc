/*
 * Connects RewardDialogFragment's listener to a Kotlin callback: onRewarded runs onClaim, and
 * onClosed does nothing.
 */
package app.premium.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the claim once the rewarded ad pays out. Closing without a reward leaves the item locked, so
 * onClosed has nothing to undo.
 */
public final class RewardClaimListener implements RewardDialogFragment.RewardDialogListener {
    /**
     * The claim action, invoked once for every onRewarded call.
     */
    public final Function0<Unit> onClaim;

    public RewardClaimListener(Function0<Unit> onClaim) {
        this.onClaim = onClaim;
    }

    @Override
    public void onRewarded() {
        onClaim.invoke();
    }

    @Override
    public void onClosed() {
        // The item stays locked; the dialog has already closed itself.
    }
}
