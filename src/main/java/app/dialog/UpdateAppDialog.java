package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrivex.ff.tool.free.R;

import f.o.b.k_2;

import app.config2.AppVersionConfig;
import common.AppFlags;

/**
 * Update prompt. updateInfo has to be assigned before the view is built.
 */
public class UpdateAppDialog extends k_2 implements View.OnClickListener {

    public AppVersionConfig updateInfo;

    @Override
    public void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
    }
    
    @Override
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_update_app, container, false);
    }

    @Override
    public void f0() {
        super.f0();
        Dialog dialog = this.t0;
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void k0(View view, Bundle savedInstanceState) {
        View btnCancel = view.findViewById(R.id.btnCancel);
        View btnUpdate = view.findViewById(R.id.btnUpdate);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDescription = view.findViewById(R.id.tvDescription);

        // With no updateInfo, K0(false, false) runs and no text or click listener is set.
        if (updateInfo == null) {
            K0(false, false);
            return;
        }
        // A forced update hides the cancel button so only the update action remains. N0(false) is
        // applied only in this case.
        if (updateInfo.forceUpdate) {
            btnCancel.setVisibility(View.GONE);
            N0(false);
        }
        // The title and the fallback description both use AppFlags.settings.appName as their
        // format argument.
        String appName = AppFlags.settings.appName;
        String title = v().getString(R.string.update_app_title, appName);
        String description = updateInfo.newFeature;
        // A null or empty newFeature falls back to the generic description string.
        if (description == null || description.isEmpty()) {
            description = v().getString(R.string.update_app_description, appName);
        }
        tvTitle.setText(title);
        tvDescription.setText(description);
        btnUpdate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnUpdate) {
            Context context = v0();
            // Opens the store page for this app's own package name.
            AppFlags.openStore(context, context.getPackageName());
            K0(false, false);
        }

        if (v.getId() == R.id.btnCancel) {
            K0(false, false);
        }
    }
}
