/*
 * Adapts a StartApp full-screen ad to the rewarded provider interface. load creates a fresh
 * StartAppAd in the ad field and reports to the callback, skipping a null one. show displays that
 * instance, so load must come first. Hiding the ad grants the default reward to the receiver and
 * then reports dismissal, both through casts to RewardAdManager.RewardAdCallback; a display
 * reports onShown and a failed display reports onShowFailed.
 */
package ads.startapp.adapter;

import android.app.Activity;
import android.util.Log;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

import ads.manager.RewardAdManager;
import ads.api.Reward;
import ads.api.RewardReceiver;
import ads.api.RewardShowCallback;
import ads.api.RewardedAdCallback;
import ads.api.RewardedAdProvider;
import app.common.base.config.AppFlags;

public class StartAppRewardAd implements RewardedAdProvider {

    public StartAppAd ad;

    @Override
    public RewardedAdProvider load(Activity activity, RewardedAdCallback callback) {
        ad = new StartAppAd(activity);
        // Test mode follows AppFlags.useTestAds, as in the interstitial adapter.
        ad.loadAd(new AdPreferences().setTestMode(AppFlags.useTestAds),new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) { if (callback != null) callback.onLoaded(StartAppRewardAd.this); }

            @Override
            public void onFailedToReceiveAd(Ad ad) { if (callback != null) callback.onFailed(ad.getErrorMessage()); }
        });

        return this;
    }

    @Override
    public void show(Activity activity, RewardShowCallback callback, RewardReceiver rewardReceiver) {
        ad.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                // Any close counts as earned, because there is no completion check. Whenever the
                // ad is hidden, the receiver gets Reward.DEFAULT before onDismissed runs.
                Reward reward = Reward.DEFAULT;
                ((RewardAdManager.RewardAdCallback) rewardReceiver).reward = reward;
                Log.d("THRewardManagement", "onUserEarnedReward: ");
                ((RewardAdManager.RewardAdCallback) callback).onDismissed();
            }

            // Shown: frees the key, so the next load is allowed.
            @Override
            public void adDisplayed(Ad ad) { callback.onShown(); }

            @Override
            public void adClicked(Ad ad) { }

            @Override
            public void adNotDisplayed(Ad ad) { ((RewardAdManager.RewardAdCallback) callback).onShowFailed("Ad was not displayed"); }
        });
    }

    @Override
    public boolean isLoaded() {
        // This is true only after a load has created the ad and the ad reports that it is ready.
        return ad != null && ad.isReady();
    }


}
