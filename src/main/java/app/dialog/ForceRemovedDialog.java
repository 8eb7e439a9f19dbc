package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrivex.ff.tool.free.R;

import androidx.fragment.app.DialogFragment;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.config2.PromoApp;
import app.common.base.config.AppFlags;

/**
 * Shows one promoted app. promo has to be assigned before the view is built, since every text and
 * image shown comes from it.
 */
public class ForceRemovedDialog extends DialogFragment implements View.OnClickListener {

    public PromoApp promo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_force_removed_app, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the window span the full width, with height following the content. Nothing
            // changes while there is no dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView tvDes = view.findViewById(R.id.tvDescription);
        TextView btnInstall = view.findViewById(R.id.btnInstall);
        TextView tvAppName = view.findViewById(R.id.tvAppName);
        ImageView imgCover = view.findViewById(R.id.imgCover);
        ImageView imgIcon = view.findViewById(R.id.imgIcon);
        btnInstall.setOnClickListener(this);

        setCancelable(false);
        // With no promo, dismiss() runs and the method returns before any image load or
        // text is set. The install listener is already attached by then.
        if (promo == null) {
            dismiss();
            return;
        }

        RequestBuilder<Drawable> cover;
        cover = Glide.with(imgCover.getContext()).load(promo.coverUrl).centerCrop();
        cover.into(imgCover);
        // The promo carries no icon URL, so the icon is loaded from null
        RequestBuilder<Drawable> icon;
        icon = Glide.with(imgIcon.getContext()).load((String) null).centerCrop();
        icon.into(imgIcon);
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
            AppFlags.openStore(requireContext(), promo.packageName);
            dismiss();
        }
    }
}
