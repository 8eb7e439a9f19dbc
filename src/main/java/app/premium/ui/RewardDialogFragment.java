/*
 * Presents a dialog offering a rewarded ad and drives the flow from the button press to the
 * result. Pressing OK logs the click, checks for a connection, switches the view to a loading
 * state, and then either shows an already-loaded "reward_item" ad through showReward or starts a
 * load. That load's RewardLoadCallback calls showReward on success, or reports onClosed and
 * dismisses on failure. Results reach the host only through the public listener field: onRewarded
 * when an ad is shown, and onClosed on close, show error or load failure. Every listener call is
 * skipped while the field is null, so the host must assign it before the user interacts.
 */
package app.premium.ui;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrivex.ff.tool.free.R;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.adkit.app.analytics.AnalyticsHelper;
import com.adkit.app.analytics.AnalyticsLogger;
import ads.api.Reward;
import ads.api.RewardedAdProvider;
import ads.manager.AdManager;
import ads.manager.ReloadingRewardCallback;
import ads.manager.RewardAdManager;

import app.config2.ConfigManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Dialog offering the user a rewarded ad.
 */
public class RewardDialogFragment extends DialogFragment implements View.OnClickListener{


    public static final int NO_FLAGS = 0 ;

    /** Listener notified when the reward flow ends. */
    public RewardDialogListener listener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.st_dialog_fragment_reward, container, false // Don't attach to parent directly.
                );
    }


    /**
     * Called directly from onClick when the ad is already loaded, and from
     * RewardLoadCallback.onLoaded after a load. A show needs ads enabled in the ad config and a
     * provider stored under reward_item in loadedRewardAds; otherwise the callback's onAdShowError
     * reports onClosed. dismiss runs at the end of every branch, right after the show request is
     * handed to the provider, so the dialog does not stay open while the ad plays. requireActivity
     * throws IllegalStateException if the fragment is no longer attached.
     */
    public final void showReward(AdManager adManager,  String reward_item) {

        FragmentActivity activity = requireActivity();
        // Turns ad outcomes into listener calls: a shown ad counts as rewarded, and any show error
        // counts as a close without a reward.
        RewardAdManager.RewardAdCallback callback = new RewardAdManager.RewardAdCallback() {
            @Override
            public void onAdShown(Reward reward) {
                if (listener != null) {
                    listener.onRewarded();
                }
            }

            @Override
            public void onAdShowError(String message) {
                if (listener != null) {
                    listener.onClosed();
                }
            }

        };
        if (ConfigManager.getInstance(activity).getAdConfig().isAdsEnabled()) {
            if (adManager.rewardAdManager.loadedRewardAds.containsKey(reward_item)) {
                RewardedAdProvider rewardedAdProvider = adManager.rewardAdManager.loadedRewardAds.get(reward_item);

                if (rewardedAdProvider != null) {
                    // The provider receives this ReloadingRewardCallback in both of its callback
                    // slots, not the local callback. The ReloadingRewardCallback is built from the
                    // reward manager, the local callback, the key and the activity.
                    ReloadingRewardCallback reloadingCallback = new ReloadingRewardCallback(adManager.rewardAdManager, callback, reward_item, true, activity);
                    rewardedAdProvider.show(activity, reloadingCallback, reloadingCallback);}
            } else {
                callback.onAdShowError("Reward was not init");
                Log.d("THRewardManagement", "onAdFailedToShowFullScreenContent: ");

            }
        } else {

            callback.onAdShowError("Ad is disable");
            Log.d("THRewardManagement", "onAdFailedToShowFullScreenContent: ");
        }
        dismiss();
    }





    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once super.onStart has run, so the size is set here: full width,
        // with height fitted to the content. getDialog returns null when the fragment is not shown
        // as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        // Both views route to onClick on this fragment, which tells them apart by view id.
        view.findViewById(R.id.btnOk).setOnClickListener(this);
        view.findViewById(R.id.tvClose).setOnClickListener(this);

        //Analytics
        Context context = requireContext();


        AnalyticsHelper analyticsHelper = new AnalyticsHelper();
        AnalyticsLogger analyticsLogger = new AnalyticsLogger(context);

        // The screen view is sent twice: once as a string map through h.f.a.b.a, and once as a
        // Bundle through the logger's firebaseAnalytics field. Both carry the same screen_name
        // value.
        HashMap<String, String> screenParams = new HashMap<>();
        screenParams.put("screen_name", "reward_fragment");
        h.f.a.b.a("screen_view", screenParams);
        Bundle screenBundle = new Bundle();
        screenBundle.putString("screen_name", "reward_fragment");
        analyticsLogger.firebaseAnalytics.b.b(null, "screen_view", screenBundle, false, true, null);
    }


    @Override public void onClick(View v) {


        // Close reports onClosed before dismiss runs, then logs the click.
        if(v.getId() == R.id.tvClose){
            if (listener != null) {
                listener.onClosed();
            }
            dismiss();

            //Analytics
            HashMap<String, String> params = new HashMap<>();
            params.put("button", "close");

            Context context = requireContext();


            AnalyticsHelper analyticsHelper = new AnalyticsHelper();
            AnalyticsLogger analyticsLogger = new AnalyticsLogger(context);

            h.f.a.b.a("reward_action_click", params);
            Bundle bundle = new Bundle();
            // Copies the map into a Bundle so that the second analytics call receives the same key
            // and value.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            analyticsLogger.firebaseAnalytics.b.b(null, "reward_action_click", bundle, false, true, null);
        }else if(v.getId() == R.id.btnOk){
            // The click is logged before the network check, so it is counted even when the toast
            // later stops the flow.
            HashMap<String, String> params = new HashMap<>();
            params.put("button", "watch_ads");

            Context context = requireContext();


            AnalyticsHelper analyticsHelper = new AnalyticsHelper();
            AnalyticsLogger analyticsLogger = new AnalyticsLogger(context);

            h.f.a.b.a("reward_action_click", params);
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            analyticsLogger.firebaseAnalytics.b.b(null, "reward_action_click", bundle, false, true, null);

            // Only Wi-Fi or mobile data count as a usable connection
            Context networkContext = requireContext();
            Object systemService = networkContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager
                    ? (ConnectivityManager) systemService : null;
            boolean networkAvailable = false;
            if (connectivityManager != null) {
                // getActiveNetworkInfo returns null when no network is active, which leaves
                // networkAvailable false.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    networkAvailable = activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI
                            || activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
                }
            }
            if (networkAvailable) {


                // UI changes apply only when the view is present; each child is looked up and
                // null-checked on its own, so a layout lacking one still updates the rest.
                View layout = getView();
                if (layout != null) {
                    TextView tvLoading = layout.findViewById(R.id.message);
                    if (tvLoading != null) {
                        tvLoading.setText(R.string.loading_data);
                    }

                    ProgressBar progressBar = getView()
                            .findViewById(R.id.progressBar);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    LinearLayout layoutOk = getView().findViewById(R.id.llConfirm);
                    if (layoutOk != null) {
                        layoutOk.setVisibility(View.GONE);
                    }
                    View tvInstallMessage = getView().findViewById(R.id.message1);
                    if (tvInstallMessage != null) {
                        tvInstallMessage.setVisibility(View.GONE);
                    }
                    // Blocks dismissal by back press or outside touch while the ad loads. The flow
                    // then ends only through showReward or RewardLoadCallback.onFailed, and both
                    // of these dismiss.
                    setCancelable(false);
                }
                ads.manager.AdManager adManager = ads.manager.AdManager.getInstance(requireContext());

                // RewardLoadCallback.onLoaded hardcodes the same key literal, so the two must be
                // changed together.
                final String reward_item = "reward_item";
                if (adManager.isLoaded(reward_item)) {
                    showReward(adManager, reward_item);
                } else {
                    FragmentActivity fragm       = getActivity();
                    RewardLoadCallback callback = new RewardLoadCallback(this, adManager, reward_item);
                    adManager.rewardAdManager.loadRewardAd(fragm, reward_item, callback);
                }

            } else {
                // Without a usable network, neither the listener nor dismiss is called.
                Toast.makeText(requireContext(), "Network not available, please check your connection and retry",
                               Toast.LENGTH_SHORT).show();

            }


        }

    }



    /**
     * Callback interface for communicating the outcome of the reward flow.
     */
    public interface RewardDialogListener {
        /**
         * Callback indicating that an ad was rewarded.
         */
        void onRewarded();

        /**
         * Callback indicating that the dialog was closed without a reward.
         */
        void onClosed();

    }

}
