/*
 * Dialog fragment that prompts the user to update, using updateInfo, which must be set before the
 * view is created. The update button opens the store page for the app's own package through
 * AppFlags.openStore and then dismisses; cancel only dismisses. onStart makes the window full
 * width.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrivex.ff.tool.free.R;

import androidx.fragment.app.DialogFragment;

import app.config2.AppVersionConfig;
import app.common.base.config.AppFlags;

public class UpdateAppDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Assigned by the caller before the dialog is shown; a null value makes the dialog dismiss
     * itself.
     */
    public AppVersionConfig updateInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_update_app, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width follows the parent and the height wraps the content; nothing changes while
            // there is no dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View btnCancel = view.findViewById(R.id.btnCancel);
        View btnUpdate = view.findViewById(R.id.btnUpdate);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDescription = view.findViewById(R.id.tvDescription);

        // With no updateInfo, dismiss() runs and no text or click listener is set.
        if (updateInfo == null) {
            dismiss();
            return;
        }
        // A forced update hides the cancel button so only the update action remains. It is made
        // non-cancelable only in this case.
        if (updateInfo.forceUpdate) {
            btnCancel.setVisibility(View.GONE);
            setCancelable(false);
        }
        // The title and the fallback description both use AppFlags.settings.title as their
        // format argument.
        String appName = AppFlags.settings.title;
        String title = getContext().getString(R.string.update_app_title, appName);
        // A non-empty newFeature text is shown as it is; otherwise the string resource filled with
        // the app title is used.
        String description = updateInfo.newFeature;
        if (description == null || description.isEmpty()) {
            description = getContext().getString(R.string.update_app_description, appName);
        }
        tvTitle.setText(title);
        tvDescription.setText(description);
        btnUpdate.setOnClickListener(this);
        // The cancel listener is attached even when a forced update has hidden the button.
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each id is checked separately. Update uses the running app's own package name, then
        // dismisses.
        if (v.getId() == R.id.btnUpdate) {
            Context context = requireContext();
            AppFlags.openStore(context, context.getPackageName());
            dismiss();
        }

        if (v.getId() == R.id.btnCancel) {
            dismiss();
        }
    }
}
