/*
 * Runnable for the home screen that shows one of two dialogs before leaving. It shows the exit
 * dialog when ConfigManager records that the app was rated, and the rating dialog otherwise. Both
 * dialogs get an ExitAppAction as exit callback and no cancel callback.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import app.common.dialogs.ExitAppDialogFragment;
import app.common.dialogs.RatingDialogFragment;
import app.config2.ConfigManager;

import com.lanrivex.ff.tool.free.fragments.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShowRateDialogRunnable implements Runnable {
    public final HomeFragment fragment;

    public ShowRateDialogRunnable(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // The same activity is used for the config lookup and for the fragment manager that hosts
        // the dialog.
        FragmentActivity activity = homeFragment.getMainActivity();
        ExitAppAction exitAction = new ExitAppAction(homeFragment);
        // Once the app has been rated only the exit dialog is shown, otherwise the rating dialog
        if (ConfigManager.getInstance(activity).getHasRatedApp()) {
            ExitAppDialogFragment exitDialog = new ExitAppDialogFragment();
            exitDialog.onCancel = null;
            exitDialog.onExit = exitAction;
            // Each dialog is shown under its own tag string, which the fragment manager uses to
            // find it.
            exitDialog.show(activity.getSupportFragmentManager(), "ExitAppDialogFragment");
        } else {
            RatingDialogFragment ratingDialog = new RatingDialogFragment();
            ratingDialog.onCancel = null;
            ratingDialog.onExit = exitAction;
            ratingDialog.show(activity.getSupportFragmentManager(), "RattingDialogFragment");
        }
    }
}
