package app.common.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.lanrivex.ff.tool.free.R;

import app.common.base.config.AppFlags;
import app.config2.ConfigManager;

/**
 * Shown on leaving Home while the app is not rated yet: Rate records the rating and opens the store
 * page, Exit runs onExit, and cancelling runs onCancel when one is set.
 */
public class RatingDialogFragment extends ExitAppDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_ask_message)
                .setPositiveButton(R.string.rate, (dialog, which) -> {
                    Context context = requireContext();
                    ConfigManager.getInstance(context).setHasRatedApp(true);
                    AppFlags.openStore(context, context.getPackageName());
                })
                .setNegativeButton(R.string.exit, (dialog, which) -> {
                    if (onExit != null) {
                        onExit.run();
                    }
                })
                .create();
    }
}
