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

import f.o.b.l_2;
import f.x.b.h_2;

import app.config2.AdConfig;
import app.config2.ConfigManager;
import app.config2.PromoApp;

import com.tracking.core.EventLogger;
import com.adkit.app.analytics.AnalyticsHelper;
import com.adkit.app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the promoted apps from the ad config that are not installed on this device.
 */
public class RecommendationListFragment extends l_2 implements View.OnClickListener, RecommendationAdapter.ItemClickListener {

    public RecyclerView recyclerView;
    public RecommendationAdapter adapter;
    public AdConfig adConfig;

    @Override
    public void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
    }

    @Override
    public View N(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recommendation_list, container, false);
    }

    /**
     * Logs the screen view first. With no config or no promos the adapter is never set, and the
     * list stays empty.
     */
    @Override
    public void k0(View view, Bundle savedInstanceState) {
        final Context context = v0();
        new AnalyticsHelper();
        AnalyticsLogger logger = new AnalyticsLogger(context);
        HashMap<String, String> map = new HashMap<>();
        map.put("screen_name", "recommendation_list_fragment");
        EventLogger.logEvent("screen_view", map);
        Bundle params = new Bundle();
        params.putString("screen_name", "recommendation_list_fragment");
        logger.firebaseAnalytics.b.b(null, "screen_view", params, false, true, null);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(new h_2());
        adConfig = ConfigManager.getInstance(v0()).getAdConfig();
        if (adConfig == null) {
            return;
        }
        List<PromoApp> promoApps = adConfig.promos;
        if (promoApps != null && promoApps.size() > 0) {
            List<PromoApp> displayItems = new ArrayList<>();

            for (int i = 0; i < promoApps.size(); i++) {
                PromoApp promoApp = promoApps.get(i);
                PackageManager packageManager = e().getPackageManager();
                boolean installed = true;
                // Only NameNotFoundException marks a package as not installed, so every package
                // that is found is left out.
                try {
                    packageManager.getPackageInfo(promoApp.packageName, 0);
                } catch (PackageManager.NameNotFoundException ex) {
                    installed = false;
                }
                // Only recommend apps that are not installed yet
                if (!installed) {
                    displayItems.add(promoApp);
                }
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(v0()));
            int layoutRes = R.layout.recomendation_item_list;
            // A layout id passed in the arguments under "PRE_VERTICAL_LIST" replaces the default
            // row layout.
            if (g != null && g.containsKey("PRE_VERTICAL_LIST")) {
                layoutRes = g.getInt("PRE_VERTICAL_LIST");
            }
            adapter = new RecommendationAdapter(layoutRes, this);
            recyclerView.setAdapter(adapter);
            // When every promo is already installed, the list is empty and no rows appear.
            adapter.a(displayItems);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
