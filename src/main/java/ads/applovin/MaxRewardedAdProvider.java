/*
 * Wraps an AppLovin MAX rewarded ad and acts as its own event listener. load stores the load
 * callback and, when a placement id exists, requests the ad. Load results set or clear the loaded
 * flag and then reach that callback. show stores the display and reward handlers for later events:
 * display, hide and show failure go to the show handler, and a granted reward is stored on the
 * reward handler. Both handlers are cast to RewardAdManager.RewardAdCallback, so callers must pass
 * that type.
 */
package ads.applovin;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import ads.adx.DefaultAdUnitIds;
import ads.api.Reward;
import ads.api.RewardReceiver;
import ads.api.RewardShowCallback;
import ads.api.RewardedAdCallback;
import ads.api.RewardedAdProvider;
import ads.callbacks.AdLog;
import ads.manager.RewardAdManager;
import ads.manager.StringResolver;

public class MaxRewardedAdProvider implements RewardedAdProvider, MaxRewardedAdListener {

    public static final StringResolver placementIds = DefaultAdUnitIds.getInstance();

    public final String placementId;
    public MaxRewardedAd rewardedAd;

    /**
     * Set by a successful load and cleared by a failed one; isLoaded also needs the SDK to report
     * the ad ready.
     */
    public boolean loaded = false;

    @Override
    public RewardedAdProvider load(Activity activity, RewardedAdCallback callback) {
        // With a null placement id the callback is kept but never called, since no request starts.
        this.callback = callback;
        if (placementId != null) {
            AdLog.log("Max", "AdxRewardAdvertisement load: " + placementId);
            rewardedAd = MaxRewardedAd.getInstance(placementId, activity);
            rewardedAd.setListener(this);
            rewardedAd.loadAd();
        }
        return this;
    }

    /**
     * Load callback from the latest load; it is null-checked before each use.
     */
    public RewardedAdCallback callback;
    public RewardShowCallback shownCallback;
    public RewardReceiver rewardReceiver;

    public MaxRewardedAdProvider(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void show(Activity activity, RewardShowCallback onShown, RewardReceiver onRew) {
        this.shownCallback = onShown;
        this.rewardReceiver = onRew;
        // onShown must be a RewardAdManager.RewardAdCallback, or the cast below throws. The
        // handlers are stored before this check.
        if (placementId == null || rewardedAd == null) {
            ((RewardAdManager.RewardAdCallback) onShown).onAdShowError("Reward was not init");
            Log.d("THRewardManagement", "onAdFailedToShowFullScreenContent: ");
            return;
        }

        rewardedAd.showAd();
    }

    @Override
    public boolean isLoaded() {
        // All three must hold: an instance exists, a load succeeded, and the SDK says the ad can
        // show.
        return rewardedAd != null && loaded && rewardedAd.isReady();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        loaded = true;
        if (callback != null) {
            callback.onLoaded(this);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        loaded = false;
        // Dropping the instance makes a later show report "Reward was not init" instead of
        // showing.
        rewardedAd = null;

        if (callback != null) {
            callback.onFailed(error.getMessage());
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Shown: the callback frees the key, so the next load is allowed.
        if (shownCallback != null) shownCallback.onShown();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // shownCallback must be a RewardAdManager.RewardAdCallback.
        if (shownCallback != null)
            ((RewardAdManager.RewardAdCallback) shownCallback).onDismissed();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

        // Show failures go to the show handler, not to the load callback.
        if (shownCallback != null) ((RewardAdManager.RewardAdCallback) shownCallback).onShowFailed(error.getMessage());
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

        // Without a reward handler the granted reward is dropped.
        if (rewardReceiver != null) {
            // The reward is only stored in the handler's ad field; onAdHidden reports it.
            Reward rew = new Reward(reward.getLabel(), reward.getAmount());
            ((RewardAdManager.RewardAdCallback) rewardReceiver).reward = rew;
            Log.d("THRewardManagement", "onUserEarnedReward: ");
        }
    }
}
