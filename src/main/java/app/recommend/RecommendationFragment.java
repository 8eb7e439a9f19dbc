/*
 * Full-screen fragment version of the single-app promotion. It logs a screen_view on view creation
 * and shows the cover, name and description of the PromoApp placed in app. The install button logs
 * a click and opens that app's store page. Unlike the bottom sheet, it has no close button; a null
 * app hides its content.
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

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import app.config2.PromoApp;

import app.analytics.events.EventLogger;
import app.common.base.config.AppFlags;
import com.adkit.app.analytics.AnalyticsHelper;
import com.adkit.app.analytics.AnalyticsLogger;

import java.util.HashMap;
import java.util.Map;

public class RecommendationFragment extends Fragment implements View.OnClickListener {
    /**
     * Set by the caller before the view is created; onClick reads its packageName.
     */
    public PromoApp app;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_single_recommendation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final Context context = requireContext();
        new AnalyticsHelper();
        AnalyticsLogger logger = new AnalyticsLogger(context);
        HashMap<String, String> map = new HashMap<>();
        // Logged twice with the same screen name: as a map to EventLogger and as a Bundle to
        // logger.firebaseAnalytics.b.b.
        map.put("screen_name", "recommendation_fragment");
        EventLogger.logEvent("screen_view", map);
        Bundle params = new Bundle();
        params.putString("screen_name", "recommendation_fragment");
        logger.firebaseAnalytics.b.b(null, "screen_view", params, false, true, null);

        TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);
        final TextView btnInstall = (TextView) view.findViewById(R.id.btnInstall);
        TextView tvAppName = (TextView) view.findViewById(R.id.tvAppName);
        ImageView imgCover = (ImageView) view.findViewById(R.id.imgCover);
        ImageView imgIcon = (ImageView) view.findViewById(R.id.imgIcon);
        // Wired before the null check, so the listener is attached even when the content is
        // hidden.
        btnInstall.setOnClickListener(this);
        if (app == null) {
            view.setVisibility(View.GONE);
        } else {
            Glide.with(imgCover.getContext())
                    .load(app.coverUrl)
                    .centerCrop()
                    .into(imgCover);

            // A null model makes Glide clear the icon, leaving only the cover image shown.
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
        // Only the install button is registered with this handler; any other view ID is ignored.
        if (v.getId() == R.id.btnInstall) {
            final Context context = requireContext();
            new AnalyticsHelper();
            AnalyticsLogger logger = new AnalyticsLogger(context);
            HashMap<String, String> map = new HashMap<String, String>() {
                {
                    put("screen", "recommendation_fragment");
                }
            };
            EventLogger.logEvent("on_install_recommend_click", map);
            Bundle bundle = new Bundle();
            // Copies the single screen entry into the Bundle for the second logging call.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            logger.firebaseAnalytics.b.b(null, "on_install_recommend_click", bundle, false, true, null);
            AppFlags.openStore(requireContext(), app.packageName);
        }
    }
}
