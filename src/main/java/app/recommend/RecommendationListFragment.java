/*
 * Lists the promoted apps from the cached ad config that are not installed on the device. After
 * logging a screen_view, it reads the config through ConfigManager and filters the promos with a
 * package lookup. The remaining apps go to a RecommendationAdapter that uses this fragment as its
 * click listener. A caller can choose the row layout through the "PRE_VERTICAL_LIST" argument.
 */
package app.recommend;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.ff.tool.free.R;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.config2.AdConfig;
import app.config2.ConfigManager;
import app.config2.PromoApp;

import app.analytics.events.EventLogger;
import com.adkit.app.analytics.AnalyticsHelper;
import com.adkit.app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendationListFragment extends Fragment implements View.OnClickListener, RecommendationAdapter.ItemClickListener {

    public RecyclerView recyclerView;
    public RecommendationAdapter adapter;
    public AdConfig adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recommendation_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final Context context = requireContext();
        new AnalyticsHelper();
        AnalyticsLogger logger = new AnalyticsLogger(context);
        HashMap<String, String> map = new HashMap<>();
        map.put("screen_name", "recommendation_list_fragment");
        EventLogger.logEvent("screen_view", map);
        Bundle params = new Bundle();
        params.putString("screen_name", "recommendation_list_fragment");
        logger.firebaseAnalytics.b.b(null, "screen_view", params, false, true, null);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Uses the shared manager's cached config. With no config, the RecyclerView gets no
        // adapter or layout manager and shows nothing.
        adConfig = ConfigManager.getInstance(requireContext()).getAdConfig();
        if (adConfig == null) {
            return;
        }
        List<PromoApp> promoApps = adConfig.promos;
        // A null or empty promo list also leaves the RecyclerView without an adapter.
        if (promoApps != null && promoApps.size() > 0) {
            List<PromoApp> displayItems = new ArrayList<>();

            for (int i = 0; i < promoApps.size(); i++) {
                PromoApp promoApp = promoApps.get(i);
                PackageManager packageManager = getActivity().getPackageManager();
                boolean installed = true;
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is not on the
                    // device, which is how a missing app is detected.
                    packageManager.getPackageInfo(promoApp.packageName, 0);
                } catch (PackageManager.NameNotFoundException ex) {
                    installed = false;
                }
                // Only recommend apps that are not installed yet
                if (!installed) {
                    displayItems.add(promoApp);
                }
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            int layoutRes = R.layout.recomendation_item_list;
            // The argument holds a layout resource ID that replaces the default row layout; views
            // that layout lacks are skipped by the adapter.
            if (getArguments() != null && getArguments().containsKey("PRE_VERTICAL_LIST")) {
                layoutRes = getArguments().getInt("PRE_VERTICAL_LIST");
            }
            // Passing this fragment is required, because the adapter's click handler casts the
            // listener to RecommendationListFragment.
            adapter = new RecommendationAdapter(layoutRes, this);
            recyclerView.setAdapter(adapter);
            // If every promo is already installed, this submits an empty list, so the adapter
            // exists but shows no rows.
            adapter.submitList(displayItems);
        }
    }

    /**
     * Empty body; row taps are handled in the adapter's view holder instead.
     */
    @Override
    public void onClick(View v) {
    }
}
