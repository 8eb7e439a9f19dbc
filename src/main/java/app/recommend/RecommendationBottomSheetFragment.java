/*
 * Bottom-sheet dialog presenting one promoted app, which must be set in the public app field
 * before the view is created. On view creation it logs a screen_view event and fills in the cover,
 * name and description; with no app, the whole content is hidden. The install button logs a click
 * and opens the app's store page. The close button logs its own event and then dismisses the
 * sheet.
 */
package app.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrivex.ff.tool.free.R;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.config2.PromoApp;

import app.analytics.events.EventLogger;
import app.common.base.config.AppFlags;
import com.adkit.app.analytics.AnalyticsHelper;
import com.adkit.app.analytics.AnalyticsLogger;

import java.util.HashMap;
import java.util.Map;

public class RecommendationBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Must be assigned by the caller before onViewCreated runs; it is read there and again on
     * install clicks.
     */
    public PromoApp app;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bottomsheet_fragment_single_recommendation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final Context context = requireContext();
        new AnalyticsHelper();
        // The screen view is sent twice: as a map to EventLogger and as a Bundle to
        // logger.firebaseAnalytics.b.b.
        AnalyticsLogger logger = new AnalyticsLogger(context);
        HashMap<String, String> map = new HashMap<>();
        map.put("screen_name", "recommendation_bottom_sheet_fragment");
        EventLogger.logEvent("screen_view", map);
        Bundle params = new Bundle();
        params.putString("screen_name", "recommendation_bottom_sheet_fragment");
        logger.firebaseAnalytics.b.b(null, "screen_view", params, false, true, null);
        TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);
        final TextView btnInstall = (TextView) view.findViewById(R.id.btnInstall);
        TextView tvAppName = (TextView) view.findViewById(R.id.tvAppName);
        ImageView imgCover = (ImageView) view.findViewById(R.id.imgCover);
        ImageView imgIcon = (ImageView) view.findViewById(R.id.imgIcon);
        // Listeners are attached before the null check, so they are set even when the content is
        // then hidden.
        btnInstall.setOnClickListener(this);
        View ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);
        if (app == null) {
            // With no app, the root view is hidden; the dialog itself is not dismissed.
            view.setVisibility(View.GONE);
        } else {
            Glide.with(imgCover.getContext())
                    .load(app.coverUrl)
                    .centerCrop()
                    .into(imgCover);

            // The icon gets a null model, which clears it under Glide, so only the cover image is
            // shown.
            Glide.with(imgIcon.getContext())
                    .load((String) null)
                    .centerCrop()
                    .into(imgIcon);

            tvAppName.setText(app.appName);
            tvDescription.setText(app.shortDescription);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view ID.
        if (v.getId() == R.id.btnInstall) {
            final Context context = requireContext();
            new AnalyticsHelper();
            AnalyticsLogger logger = new AnalyticsLogger(context);
            // Double-brace initialisation: an anonymous HashMap subclass filled with the screen
            // name.
            HashMap<String, String> map = new HashMap<String, String>() {
                {
                    put("screen", "recommendation_bottom_sheet_fragment");
                }
            };
            EventLogger.logEvent("on_install_recommend_click", map);
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            logger.firebaseAnalytics.b.b(null, "on_install_recommend_click", bundle, false, true, null);
            // Relies on app being set; the button is inside the content that is hidden when app is
            // null.
            AppFlags.openStore(requireContext(), app.packageName);
        }else if (v.getId() == R.id.ivClose) {
            final Context context = requireContext();
            new AnalyticsHelper();
            AnalyticsLogger logger = new AnalyticsLogger(context);
            // Close events carry no parameters, so the Bundle sent below is empty.
            HashMap<String, String> map = new HashMap<>();
            EventLogger.logEvent("on_close_recommend_click", map);
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            logger.firebaseAnalytics.b.b(null, "on_close_recommend_click", bundle, false, true, null);
            // The sheet is dismissed only after both logging calls.
            dismiss();
        }
    }
}
