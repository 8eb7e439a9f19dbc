// Stand-in for AppLovin MAX: MaxRewardedAd, one per ad unit id; a show reports the reward before
// the ad is hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;

public class MaxRewardedAd extends MaxFullscreenAd {
    static final HashMap<String, MaxRewardedAd> instances = new HashMap<>();

    MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd rewardedAd = instances.get(adUnitId);
        if (rewardedAd == null) instances.put(adUnitId, rewardedAd = new MaxRewardedAd(adUnitId));
        return rewardedAd;
    }

    public void setListener(MaxRewardedAdListener adListener) {
        listener = adListener;
    }

    @Override
    void onShown() {
        MaxRewardedAdListener rewarded = (MaxRewardedAdListener) listener;
        rewarded.onRewardedVideoStarted(ad);
        rewarded.onRewardedVideoCompleted(ad);
        // The reward here is always "reward" times 1; the real SDK reports the label and amount
        // set for the ad unit.
        rewarded.onUserRewarded(ad, new MaxReward("reward", 1));
    }
}
