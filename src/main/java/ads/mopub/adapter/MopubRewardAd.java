/*
 * Serves a rewarded slot with a MoPub interstitial and acts as its own listener. load keeps the
 * callback, replaces any earlier interstitial and starts a request; a load failure reaches that
 * callback 150 ms later on the main looper through RewardFailTask. show keeps the show callback
 * and the reward receiver and shows only a ready ad, otherwise it reports a show error at once.
 * When the ad closes, the receiver gets the default reward and then dismissal is reported, so both
 * must be RewardAdManager.RewardAdCallback instances.
 */
package ads.mopub.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import ads.manager.RewardAdManager;
import ads.manager.StringResolver;
import ads.api.Reward;
import ads.api.RewardReceiver;
import ads.api.RewardShowCallback;
import ads.api.RewardedAdCallback;
import ads.api.RewardedAdProvider;

public class MopubRewardAd implements RewardedAdProvider, MoPubInterstitial.InterstitialAdListener {
    public static final StringResolver settings = MopubTestAdUnitIds.getInstance();
    public final String adUnitId;
    public RewardedAdCallback listener;
    public MoPubInterstitial interstitial;
    public RewardShowCallback rewardCallback;
    public RewardReceiver rewardReceiver;

    public MopubRewardAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
    @Override
    public RewardedAdProvider load(Activity activity, RewardedAdCallback callback) {
        this.listener = callback;
        if (adUnitId != null) {
            if (interstitial != null) interstitial.destroy();
            // With a null ad unit no request is made, the callback never hears back, and isLoaded
            // stays false.
            interstitial = new MoPubInterstitial(activity, adUnitId);
            interstitial.setInterstitialAdListener(this);
            interstitial.load();
        }
        return this;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        this.interstitial = interstitial;
        if (listener != null) listener.onLoaded(this);
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        if (listener != null)
            new Handler(Looper.getMainLooper()).postDelayed(new RewardFailTask(this, errorCode), 150);

    }

    @Override
    public void show(Activity activity, RewardShowCallback callback, RewardReceiver receiver) {
        this.rewardCallback = callback;
        this.rewardReceiver = receiver;
        if (adUnitId != null && interstitial != null && interstitial.isReady()) interstitial.show();
        else {
            ((RewardAdManager.RewardAdCallback) callback).onAdShowError("Reward does not config");
            Log.d("THRewardManagement", "onAdFailedToShowFullScreenContent: ");
        }

    }

    @Override
    public boolean isLoaded() {
        // Unlike show, this ignores adUnitId. A null ad unit never creates an interstitial, so the
        // result is the same.
        return interstitial != null && interstitial.isReady();
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        if (rewardCallback != null) rewardCallback.onShown();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // The interstitial has no reward event: watching it to the close earns the default reward.
        if (rewardReceiver != null) ((RewardAdManager.RewardAdCallback) rewardReceiver).reward = Reward.DEFAULT;
        // The reward is set just above, so it is already in place when onDismissed runs.
        if (rewardCallback != null) ((RewardAdManager.RewardAdCallback) rewardCallback).onDismissed();
    }
}
