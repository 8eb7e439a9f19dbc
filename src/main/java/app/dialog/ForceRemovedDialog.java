package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrivex.ff.tool.free.R;

import f.o.b.k_2;

import h.d.a.h_2;

import app.config2.PromoApp;
import common.AppFlags;

/**
 * Shows one promoted app. promo has to be assigned before the view is built, since every text and
 * image shown comes from it.
 */
public class ForceRemovedDialog extends k_2 implements View.OnClickListener {

    public PromoApp promo;

    @Override
    public void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
    }

    @Override
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_force_removed_app, container, false);
    }

    @Override
    public void f0() {
        super.f0();
        Dialog dialog = this.t0;
        if (dialog != null) {
            // Makes the window span the full width, with height following the content. Nothing
            // changes while t0 is null.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void k0(View view, Bundle savedInstanceState) {
        TextView tvDes = view.findViewById(R.id.tvDescription);
        TextView btnInstall = view.findViewById(R.id.btnInstall);
        TextView tvAppName = view.findViewById(R.id.tvAppName);
        ImageView imgCover = view.findViewById(R.id.imgCover);
        ImageView imgIcon = view.findViewById(R.id.imgIcon);
        btnInstall.setOnClickListener(this);

        N0(false);
        // With no promo, K0(false, false) runs and the method returns before any image load or
        // text is set. The install listener is already attached by then.
        if (promo == null) {
            K0(false, false);
            return;
        }

        h_2 cover;
        cover = (h_2) h.d.a.b.d(imgCover.getContext()).k(promo.coverUrl).b();
        cover.B(imgCover);
        // The promo carries no icon URL, so the icon is loaded from null
        h_2 icon;
        icon = (h_2) h.d.a.b.d(imgIcon.getContext()).k((String) null).b();
        icon.B(imgIcon);
        tvAppName.setText(promo.appName);
        tvDes.setText(promo.shortDescription);
        // A null or empty ctaAction keeps the button text from the layout.
        if (promo.ctaAction != null && !promo.ctaAction.isEmpty()) {
            btnInstall.setText(promo.ctaAction);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnInstall) {
            // Opens the store page of the promoted package, not this app's own.
            AppFlags.openStore(v0(), promo.packageName);
            K0(false, false);
        }
    }
}
