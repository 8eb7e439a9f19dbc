package app.premium.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Stores the upgrade prompt preference when the dialog's checkbox changes.
 */
public final class UpgradeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /** The original dialog for which this listener was created. */
    public final UpgradeDialogFragment dialog;

    public UpgradeSwitchListener(UpgradeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Context context = dialog.requireContext();

        SharedPreferences preferences     = context.getSharedPreferences("ACCESS_PREFRENCE_XML",
                                                                           Context.MODE_PRIVATE);


        // The stored value is the inverse of the checkbox: checked writes false, unchecked writes
        // true. apply() commits in the background, so this callback does not block.
        preferences.edit().putBoolean("PREF_UPGRADE_SUCCESS", !isChecked).apply();
    }

}
