/*
 * Holds an UpgradeAction for UpgradeDialogFragment. The nested one-method interface lets a lambda
 * serve as the action.
 */
package app.util;

import app.premium.ui.UpgradeDialogFragment;

/**
 * UpgradeDialogFragment's listener: OK runs the action, which starts the premium purchase.
 */
public final class UpgradePromptCallback implements UpgradeDialogFragment.UpgradeDialogListener {
    public final UpgradeAction action;

    public UpgradePromptCallback(UpgradeAction action) {
        this.action = action;
    }

    public interface UpgradeAction {
        void onUpgrade();
    }
}
