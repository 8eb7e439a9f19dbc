/*
 * Sits between a rewarded ad's show events and the caller's callback, tying the show to
 * RewardAdManager's loadedRewardAds map so that loadRewardAd accepts the same key again.
 */
package ads.manager;

import android.app.Activity;

import ads.api.Reward;

/**
 * Wraps a caller's RewardAdCallback. Reward and error reports go to it when it is non-null, and
 * the show frees the key for a new load.
 */
public class ReloadingRewardCallback extends RewardAdManager.RewardAdCallback {
    public final RewardAdManager.RewardAdCallback parentCallback;
    public final Activity activity;
    /**
     * When true, the show immediately starts loading a replacement for the same key.
     */
    public final boolean reloadOnShow;
    public final RewardAdManager owner;
    public final String adKey;

    public ReloadingRewardCallback(RewardAdManager rewardAdManager, RewardAdManager.RewardAdCallback rewardAdCallback, String adKey, boolean reloadOnShow, Activity activity) {
        this.owner = rewardAdManager;
        this.parentCallback = rewardAdCallback;
        this.adKey = adKey;
        this.reloadOnShow = reloadOnShow;
        this.activity = activity;
    }


    @Override
    public void onShown() {
        // Must run before loadRewardAd, which refuses any key still in loadedRewardAds with "Ads
        // already loaded". The reload's outcome is ignored through a RunnableRewardCallback with
        // no runnable, but a success still refills loadedRewardAds.
        this.owner.loadedRewardAds.remove(adKey);
        if (reloadOnShow) {
            RewardAdManager rewardAdManager = owner;
            rewardAdManager.loadRewardAd(activity, adKey, new RunnableRewardCallback(rewardAdManager, (null)));
        }
    }

    @Override
    public void onAdShown(Reward reward) {
        RewardAdManager.RewardAdCallback rewardAdCallback = this.parentCallback;
        if (rewardAdCallback != null) {
            rewardAdCallback.onAdShown(reward);
        }
    }

    @Override
    public void onAdShowError(String msg) {
        RewardAdManager.RewardAdCallback rewardAdCallback = this.parentCallback;
        if (rewardAdCallback != null) {
            rewardAdCallback.onAdShowError(msg);
        }
    }
}
